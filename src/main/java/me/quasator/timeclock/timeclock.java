/*
 * Starts the plugin and handles its chat commands. On enable it registers both listeners, loads
 * the config and, if real_time is set, starts a repeating task that copies the server's clock into
 * configured worlds. onCommand tests each command group on its own, guarded by its permission. It
 * returns true only when a branch sets the result flag, and Bukkit treats false as a failed
 * command. The timepanel command builds the nine-slot panel whose title and item types the
 * PlayerEvents listener reacts to.
 */
package me.quasator.timeclock;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class timeclock extends JavaPlugin {

  /**
   * Holds the most recently built panel; each /timepanel replaces it, whichever player ran it.
   */
  private Inventory inv = null;
  public FileConfiguration config;

  @Override
  public void onDisable()
  {

    System.out.println("TimeClock disable");
  }


  @Override
  public void onEnable()
  {
    getServer().getPluginManager().registerEvents(new PlayerEvents(), this);
    getServer().getPluginManager().registerEvents(new SignEvents(), this);

    loadconfig();

    System.out.println("TimeClock enable");
    System.out.println("Plugin by Example Author");
    System.out.println("YouTube.com/exampleauthor");

    // The flag is read only once here, so changing real_time takes effect only after the plugin is
    // enabled again.
    if (getConfig().getBoolean("real_time") == true) {
      // The task runs with no delay and then every 600 server ticks, which is 30 seconds at the
      // nominal 20 ticks per second.
      this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
      {
        public void run()
        {
          setRealTime();
        }
      }
              , 0L, 600L);
    }
  }


  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    boolean erfolg = false;
    // Commands from the console or other non-player senders are refused with false, because every
    // branch needs the player's world.
    if (!(sender instanceof Player)) return false;
    Player p = (Player)sender;

    if ((p.hasPermission("timeclock.help")) &&
            (cmd.getName().equalsIgnoreCase("timeclock")) && (args.length == 0)) {
      p.sendMessage(ChatColor.RED + "***TimeClock***");
      p.sendMessage(ChatColor.YELLOW + "Version v0.6");
      p.sendMessage(ChatColor.YELLOW + "Right click with a Clock for Day or Night");
      p.sendMessage(ChatColor.YELLOW + "Rechts Click with a Ghast Tear for Sun");
      p.sendMessage(ChatColor.YELLOW + "/tag or /t or /d or /day  for Day");
      p.sendMessage(ChatColor.YELLOW + "/nacht or /n or /night  for Night");
      p.sendMessage(ChatColor.YELLOW + "/sonne or /sun  for Sun");
      p.sendMessage(ChatColor.YELLOW + "/regen  or / rain for Rain");
      p.sendMessage(ChatColor.YELLOW + "/timepanel to open an Panel with Items");
      p.sendMessage(ChatColor.YELLOW + "Sign 1. Line [TimeClock]");
      p.sendMessage(ChatColor.YELLOW + "2. Line Day or Night or Sun or Rain");
      p.sendMessage(ChatColor.YELLOW + "Plugin by www.YouTube.com/exampleauthor");
      erfolg = true;
    }

    if (p.hasPermission("timeclock.tag")) {
      if ((cmd.getName().equalsIgnoreCase("tag")) || (cmd.getName().equalsIgnoreCase("t")) || (cmd.getName().equalsIgnoreCase("d")) || (cmd.getName().equalsIgnoreCase("day")))
      {

        if (args.length == 0) {
          // Day uses tick 1300 here and in the panel.
          p.getWorld().setTime(1300);
          p.sendMessage(ChatColor.RED + "[TimeClock] " + ChatColor.YELLOW + "Time change to Day");
          erfolg = true;
        }
        else if (args.length == 1)
        {
          // A single argument sets an exact time; with two or more arguments nothing happens. This
          // branch never sets the result flag, so onCommand returns false after it unless another
          // branch sets it.
          try
          {
            // parseInt throws for text that is not an integer or lies outside int range, for
            // example "noon" or "9999999999".
            p.getWorld().setTime(Integer.parseInt(args[0]));

            p.sendMessage(ChatColor.RED + "[TimeClock] " + ChatColor.YELLOW + "Time set to " + args[0]);
          }
          catch (NumberFormatException nfe)
          {
            sender.sendMessage(ChatColor.RED + "[TimeClock] " + ChatColor.YELLOW + "Please give only numbers!!");
          }
        }
      }
    }
    if ((p.hasPermission("timeclock.nacht")) &&
            ((cmd.getName().equalsIgnoreCase("nacht")) || (cmd.getName().equalsIgnoreCase("n")) || (cmd.getName().equalsIgnoreCase("night"))) && (args.length == 0)) {
      p.getWorld().setTime(17000);
      p.sendMessage(ChatColor.YELLOW + "Time change to Night");
      erfolg = true;
    }

    if (p.hasPermission("timeclock.wetter")) {
      if (((cmd.getName().equalsIgnoreCase("sonne")) || (cmd.getName().equalsIgnoreCase("sun"))) && (args.length == 0)) {
        p.getWorld().setStorm(false);
        p.sendMessage(ChatColor.RED + "[TimeClock] " + ChatColor.YELLOW + "Weather change to Sun");
        erfolg = true;
      }
      if (((cmd.getName().equalsIgnoreCase("regen")) || (cmd.getName().equalsIgnoreCase("rain"))) && (args.length == 0)) {
        p.getWorld().setStorm(true);
        p.sendMessage(ChatColor.RED + "[TimeClock] " + ChatColor.YELLOW + "Weather change to Rain");
        erfolg = true;
      }
    }

    if ((p.hasPermission("timeclock.panel")) && (cmd.getName().equalsIgnoreCase("timepanel"))) {
      if (args.length == 0) {
        // The inventory has no holder and 9 slots; the title is the only thing PlayerEvents uses
        // to recognise it.
        this.inv = p.getPlayer().getServer().createInventory(null, 9, "TimeClock Panel");

        ItemStack istack = new ItemStack(Material.NETHER_STAR, 1);
        ItemMeta istackMeta = istack.getItemMeta();
        istackMeta.setDisplayName("Day");
        istackMeta.setLore(new ArrayList(Arrays.asList(new String[] { ChatColor.YELLOW + "Set Time to Day" })));
        istack.setItemMeta(istackMeta);
        ItemStack istack2 = new ItemStack(Material.COAL, 1);
        ItemMeta istack2Meta = istack2.getItemMeta();
        istack2Meta.setDisplayName("Night");
        istack2Meta.setLore(new ArrayList(Arrays.asList(new String[] { ChatColor.GRAY + "Set Time to Night" })));
        istack2.setItemMeta(istack2Meta);
        ItemStack istack3 = new ItemStack(Material.GOLD_NUGGET, 1);
        ItemMeta istack3Meta = istack3.getItemMeta();
        istack3Meta.setDisplayName("Sun");
        istack3Meta.setLore(new ArrayList(Arrays.asList(new String[] { ChatColor.YELLOW + "Set Weather to Sun" })));
        istack3.setItemMeta(istack3Meta);
        ItemStack istack4 = new ItemStack(Material.WATER, 1);
        ItemMeta istack4Meta = istack4.getItemMeta();
        istack4Meta.setDisplayName("Rain");
        istack4Meta.setLore(new ArrayList(Arrays.asList(new String[] { ChatColor.BLUE + "Set Weather to Rain" })));
        istack4.setItemMeta(istack4Meta);

        // The items go in slots 1, 3, 5 and 7, so empty slots sit between them.
        this.inv.setItem(1, istack);
        this.inv.setItem(3, istack2);
        this.inv.setItem(5, istack3);
        this.inv.setItem(7, istack4);


        p.getPlayer().openInventory(this.inv);

        erfolg = true;
      }
    }

    return erfolg;
  }


  public void setRealTime()
  {
    Date d = new Date();

    // Date.getHours and getMinutes read the JVM's default time zone.
    int h = d.getHours();
    int m = d.getMinutes();
    // Each minute adds 16 ticks, so a full hour of minutes adds 960. For example, 14:30 gives
    // 14*1000 + 30*16 + 18000 = 32480.
    m *= 16;
    // World tick 0 is 06:00, so each real hour is 1000 ticks shifted by 18000
    long ticks = 1000 * h + m + 18000;
    // Only the direct keys under "worlds" are visited. A world is updated only when its value is
    // true and a world with that name is loaded.
    for (String world : getConfig().getConfigurationSection("worlds").getKeys(false))
    {
      if (getConfig().getBoolean("worlds." + world) == true && getServer().getWorld(world) != null) {
        getServer().getWorld(world).setTime(ticks);
      }
    }
  }
  public void loadconfig()
  {
    // The path is resolved from the server's working directory. If the file is missing,
    // saveDefaultConfig writes the bundled config.yml first. In both cases copyDefaults makes
    // missing keys fall back to the bundled defaults.
    if (new File("plugins/timeclock/config.yml").exists()) {
      this.config = getConfig();
      this.config.options().copyDefaults(true);
      System.out.print("timeclock config.yml geladen!");
    } else {
      saveDefaultConfig();
      this.config = getConfig();
      this.config.options().copyDefaults(true);
      System.out.print("timeclock config.yml erstellt und geladen!");
    }
  }
}
