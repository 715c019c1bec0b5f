// Bukkit API and Minecraft server stand-in.
package org.bukkit;

import java.io.PrintStream;
import java.util.*;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
  public final PrintStream out;
  private final World world = new World();
  public final Player player = new Player(this);
  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
  public final JavaPlugin plugin;
  public Server(PrintStream out) throws Exception {
    this.out = out;
    plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.init(this, (String) description.get("name"));
    plugin.onEnable();
  }
  public PluginManager getPluginManager() { return pluginManager; }
  public BukkitScheduler getScheduler() { return scheduler; }
  public World getWorld(String name) { return name.equals("world") ? world : null; }
  /**
   * The holder is ignored here; Bukkit records it as the new inventory's holder.
   */
  public Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
  /**
   * Bukkit's Server has no such method. This one reads one line as a command, a held item, a
   * right-click, a panel click or a sign click, then always prints the world time and storm state.
   */
  public synchronized void input(String line) throws Exception {
    String[] w = line.trim().split(" +");
    if (w[0].startsWith("/")) {
      String name = w[0].substring(1);
      if (((Map<?, ?>) description.get("commands")).containsKey(name)) plugin.onCommand(player, new Command(name), name, Arrays.copyOfRange(w, 1, w.length));
      else out.println("Unknown command.");
    }
    else if (w[0].equals("hold")) player.hand = new ItemStack(Material.valueOf(w[1]), 1);
    else if (w[0].equals("rightclick")) pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
    else if (w[0].equals("click") && player.view != null) { InventoryClickEvent e = new InventoryClickEvent(player.view, Integer.parseInt(w[1])); pluginManager.callEvent(e); if (!e.cancelled && e.getCurrentItem() != null) player.hand = e.getCurrentItem(); }
    else if (w[0].equals("sign")) pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Sign(w[1], w[2])));
    out.println("world time=" + world.getTime() + " storm=" + world.hasStorm());
  }
  public static void main(String[] args) throws Exception {
    Server server = new Server(System.out);
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); )
      try { server.input(in.nextLine()); } catch (Exception e) { System.out.println(e); }
    server.plugin.onDisable();
    server.scheduler.cancelTasks();
  }
}
