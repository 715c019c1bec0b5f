// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
  private final Timer timer = new Timer(true);
  public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
    timer.scheduleAtFixedRate(new TimerTask() {
      // Tasks run on a timer thread under the Server lock, not on Bukkit's main server thread.
      public void run() { synchronized (plugin.getServer()) { task.run(); } }
    }, delay * 50, period * 50);
  }
  public void cancelTasks() { timer.cancel(); }
}
