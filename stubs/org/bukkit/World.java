// Bukkit API stand-in.
package org.bukkit;

public class World {
  /**
   * Time stays put here unless setTime is called; a Bukkit world's time advances as the server
   * ticks.
   */
  private long time;
  private boolean storm;
  public long getTime() { return time; }
  public void setTime(long time) { this.time = Math.floorMod(time, 24000L); }
  public boolean hasStorm() { return storm; }
  public void setStorm(boolean storm) { this.storm = storm; }
}
