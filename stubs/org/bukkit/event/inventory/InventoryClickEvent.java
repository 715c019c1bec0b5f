// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
  private final InventoryView view;
  private final int slot;
  public boolean cancelled;
  public InventoryClickEvent(InventoryView view, int slot) { this.view = view; this.slot = slot; }
  public Player getWhoClicked() { return view.player; }
  public Inventory getInventory() { return view.top; }
  /**
   * Reads the top inventory only; Bukkit's may come from the player's own inventory.
   */
  public ItemStack getCurrentItem() { return view.top.getItem(slot); }
  public InventoryView getView() { return view; }
  public void setCancelled(boolean cancel) { cancelled = cancel; }
}
