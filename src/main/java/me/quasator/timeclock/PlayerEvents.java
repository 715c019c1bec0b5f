/*
 * Turns player actions into world time and weather changes. A right-click in the air with a clock
 * toggles night and day, and holding a ghast tear ends a storm. Clicks in the inventory titled
 * "TimeClock Panel" are matched by item type against the panel that the timepanel command builds
 * in the plugin class. The title and the four materials here must therefore match that panel.
 */
package me.quasator.timeclock;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerEvents implements Listener {

  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent ev) {
    if (ev.getPlayer().hasPermission("timeclock.uhr")) {

      if (ev.getAction().equals(Action.RIGHT_CLICK_AIR)) {
        if (ev.getPlayer().getItemInHand().getType() == Material.WATCH) {

          long zeit = ev.getPlayer().getWorld().getTime();
          // Times from 1 to 16000 count as day and jump to 17000 (night); 0 and anything above
          // 16000 reset to 0. For example, 12000 becomes 17000 and 16500 becomes 0.
          if (zeit > 0 && zeit <= 16000)
          {

            ev.getPlayer().getWorld().setTime(17000);
          }
          else
          {
            ev.getPlayer().getWorld().setTime(0);
          }
        }
      }
    }

    // There is no action check here, so any interaction while holding a ghast tear clears the
    // storm, including left clicks and clicks on blocks.
    if (ev.getPlayer().hasPermission("timeclock.wetter.ghast")) {
      if (ev.getPlayer().getItemInHand().getType() == Material.GHAST_TEAR) {
        ev.getPlayer().getWorld().setStorm(false);
      }
    }
  }


  @EventHandler
  public void onInventoryClick(InventoryClickEvent event) {
    final Player p = (Player) event.getWhoClicked();

    // The title comparison ignores case and must match the title passed to createInventory in the
    // plugin's timepanel command.
    if (p.hasPermission("timeclock.panel") && event.getInventory().getName().equalsIgnoreCase("TimeClock Panel"))
    {
      // The click is cancelled before any item check, so no item can be moved out of the panel,
      // even when the click does nothing else.
      event.setCancelled(true);
      // A click outside the window or on a slot with nothing in it can give a null item.
      if (event.getCurrentItem() == null) {
        return;
      }
      if (event.getCurrentItem().getType() == Material.NETHER_STAR) {
        p.getWorld().setTime(1300);
        p.sendMessage(ChatColor.RED + "[TimeClock] " + ChatColor.YELLOW + "Time Day!");
        event.getView().close();
      } else if (event.getCurrentItem().getType() == Material.COAL) {
        p.getWorld().setTime(17000);
        p.sendMessage(ChatColor.RED + "[TimeClock] " + ChatColor.YELLOW + "Time Night!");
        event.getView().close();
      } else if (event.getCurrentItem().getType() == Material.GOLD_NUGGET) {
        p.getWorld().setStorm(false);
        p.sendMessage(ChatColor.RED + "[TimeClock] " + ChatColor.YELLOW + "Sun!");
        event.getView().close();
      } else if (event.getCurrentItem().getType() == Material.WATER) {
        p.getWorld().setStorm(true);
        p.sendMessage(ChatColor.RED + "[TimeClock] " + ChatColor.YELLOW + "Rain!");
        event.getView().close();
      }
    }
  }
}
