// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
  public final Player player;
  public final Inventory top;
  public InventoryView(Player player, Inventory top) { this.player = player; this.top = top; }
  /**
   * Only clears the player's view; Bukkit's close also fires a close event.
   */
  public void close() { player.view = null; }
}
