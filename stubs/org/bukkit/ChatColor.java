// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
  BLUE('9'), GRAY('7'), RED('c'), YELLOW('e');
  private final char code;
  ChatColor(char code) { this.code = code; }
  public String toString() { return "\u00a7" + code; }
}
