// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, WATCH, GHAST_TEAR, NETHER_STAR, COAL, GOLD_NUGGET, WATER }
