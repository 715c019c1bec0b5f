// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
  private final Map<String, Object> map;
  public FileConfiguration(Map<String, Object> map) { this.map = map; }
  private Object get(String path) {
    Object o = map;
    for (String key : path.split("\\.")) o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
    return o;
  }
  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
  public FileConfiguration getConfigurationSection(String path) { return new FileConfiguration((Map<String, Object>) get(path)); }
  /**
   * The deep flag is ignored; Bukkit's getKeys(true) also lists nested paths.
   */
  public Set<String> getKeys(boolean deep) { return map.keySet(); }
  public FileConfiguration options() { return this; }
  public void copyDefaults(boolean value) {}
}
