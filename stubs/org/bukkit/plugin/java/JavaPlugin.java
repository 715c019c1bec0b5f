// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
  private Server server;
  private File configFile;
  private FileConfiguration config;
  public void init(Server server, String name) { this.server = server; configFile = new File("plugins/" + name, "config.yml"); }
  public Server getServer() { return server; }
  public FileConfiguration getConfig() {
    // A missing file throws here and no bundled defaults are merged; Bukkit's getConfig gives an
    // empty config backed by the jar's config.yml.
    if (config == null) try (FileInputStream in = new FileInputStream(configFile)) {
      config = new FileConfiguration(new Yaml().load(in));
    } catch (IOException e) { throw new RuntimeException(e); }
    return config;
  }
  public void saveDefaultConfig() {
    if (!configFile.exists()) try {
      configFile.getParentFile().mkdirs();
      Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
    } catch (IOException e) { throw new RuntimeException(e); }
  }
  public void onEnable() {}
  public void onDisable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
