// Bukkit API stand-in.
package org.bukkit.block;

public class Block {
  /**
   * Returns the block itself, whereas Bukkit returns a separate BlockState snapshot.
   */
  public Object getState() { return this; }
}
