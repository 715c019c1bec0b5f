// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
  private final Server server;
  public final Set<String> permissions = new HashSet<>();
  public boolean op = true;
  public ItemStack hand = new ItemStack(Material.AIR, 1);
  public InventoryView view;
  public Player(Server server) { this.server = server; }
  public boolean hasPermission(String name) { return op || permissions.contains(name); }
  /**
   * Prints to the server output with § color codes stripped; Bukkit sends the colored text to the
   * player.
   */
  public void sendMessage(String message) { server.out.println(message.replaceAll("\u00a7.", "")); }
  public ItemStack getItemInHand() { return hand; }
  public World getWorld() { return server.getWorld("world"); }
  public Player getPlayer() { return this; }
  public Server getServer() { return server; }
  public InventoryView openInventory(Inventory inventory) { return view = new InventoryView(this, inventory); }
}
