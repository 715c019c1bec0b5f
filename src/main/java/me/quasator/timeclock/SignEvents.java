/*
 * Handles right-clicks on signs whose first line is [TimeClock], in any case. The second line,
 * also case-insensitive, sets day or night time, or a clear sky or a storm, in the player's world,
 * and the player then gets a colored confirmation. Any other text on either line ends the handler
 * with no message and no change.
 */
package me.quasator.timeclock;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignEvents implements Listener {

  @EventHandler
  public void onSignClick(PlayerInteractEvent ev) {
    // The action test runs first, so && never calls getClickedBlock for air clicks, where Bukkit
    // gives no block.
    if (ev.getAction().equals(Action.RIGHT_CLICK_BLOCK) && ev.getClickedBlock().getState() instanceof Sign) {
      Sign sign = (Sign) ev.getClickedBlock().getState();
      if (!sign.getLine(0).equalsIgnoreCase("[TimeClock]")) {
        return;
      }
      World w = ev.getPlayer().getWorld();
      String msg;
      switch (sign.getLine(1).toLowerCase()) {
        case "day": w.setTime(1300); msg = "Time Day!"; break;
        case "night": w.setTime(17000); msg = "Time Night!"; break;
        case "sun": w.setStorm(false); msg = "Sun!"; break;
        case "rain": w.setStorm(true); msg = "Rain!"; break;
        default: return;
      }
      ev.getPlayer().sendMessage(ChatColor.RED + "[TimeClock] " + ChatColor.YELLOW + msg);
    }
  }
}
