// Bukkit API stand-in.
package org.bukkit.inventory;

public class Inventory {
  private final String name;
  private final ItemStack[] items;
  public Inventory(int size, String name) { items = new ItemStack[size]; this.name = name; }
  public String getName() { return name; }
  public ItemStack getItem(int slot) { return items[slot]; }
  public void setItem(int slot, ItemStack item) { items[slot] = item; }
}
