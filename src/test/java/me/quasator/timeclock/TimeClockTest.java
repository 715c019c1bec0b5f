/*
 * Feeds text lines to the stub Server, which runs the plugin's commands and listeners, and
 * compares the chat output plus the world time and storm state that the server prints after each
 * line. start builds a fresh Server, and so a freshly enabled plugin, before every test. World
 * state carries over between check calls within one test.
 */
package me.quasator.timeclock;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.time.LocalTime;
import org.bukkit.Server;
import org.junit.*;

public class TimeClockTest {
  final ByteArrayOutputStream out = new ByteArrayOutputStream();
  Server server;

  @Before
  public void start() throws Exception { server = new Server(new PrintStream(out, true)); }

  void check(String message, long time, boolean storm, String... lines) throws Exception {
    // Output is cleared before each line, so only the last line's messages are compared and
    // earlier lines just set up state, as with hold WATCH and /timepanel before click 0 in panel.
    for (String line : lines) { out.reset(); server.input(line); }
    assertEquals(message + "world time=" + time + " storm=" + storm + "\n", out.toString());
  }

  @Test
  public void commands() throws Exception {
    server.input("/timeclock");
    assertTrue(out.toString().startsWith("***TimeClock***\nVersion v0.6\n"));
    for (String day : "/tag /t /d /day".split(" ")) check("[TimeClock] Time change to Day\n", 1300, false, day);
    for (String night : "/nacht /n /night".split(" ")) check("Time change to Night\n", 17000, false, night);
    for (String rain : "/regen /rain".split(" ")) check("[TimeClock] Weather change to Rain\n", 17000, true, rain);
    for (String sun : "/sonne /sun".split(" ")) check("[TimeClock] Weather change to Sun\n", 17000, false, sun);
    check("[TimeClock] Time set to 6000\n", 6000, false, "/day 6000");
    check("[TimeClock] Please give only numbers!!\n", 6000, false, "/day abc");
    assertFalse(server.plugin.onCommand(m -> {}, null, "day", null));
  }

  @Test
  public void withoutPermissionNothingChanges() throws Exception {
    server.input("/timepanel");
    // The panel is opened while the player is still op. After op is dropped only timeclock.wetter
    // remains, so /rain still works, but each later line, including the panel click, prints
    // nothing and leaves time 0 and the storm on.
    server.player.op = false;
    server.player.permissions.add("timeclock.wetter");
    check("[TimeClock] Weather change to Rain\n", 0, true, "/rain");
    for (String line : "click 1,/timeclock,/day,/night,/timepanel,hold WATCH,rightclick,hold GHAST_TEAR,rightclick".split(",")) check("", 0, true, line);
  }

  @Test
  public void panel() throws Exception {
    check("", 0, false, "hold WATCH", "/timepanel", "click 0");
    assertEquals("Sun", server.player.view.top.getItem(5).getItemMeta().getDisplayName());
    check("[TimeClock] Rain!\n", 0, true, "click 7");
    assertNull(server.player.view);
    check("[TimeClock] Time Night!\n", 17000, true, "/timepanel", "click 3");
    check("[TimeClock] Sun!\n", 17000, false, "/timepanel", "click 5");
    check("[TimeClock] Time Day!\n", 1300, false, "/timepanel", "click 1");
    check("", 17000, false, "rightclick");
  }

  @Test
  public void clockAndGhastTearInHand() throws Exception {
    // A held watch steps time from 1300 to 17000 and then to 0 on successive right-clicks, while a
    // held ghast tear clears the storm and leaves time alone.
    check("", 17000, true, "/day", "/rain", "hold WATCH", "rightclick");
    check("", 0, true, "rightclick");
    check("", 0, false, "hold GHAST_TEAR", "rightclick");
  }

  @Test
  public void signs() throws Exception {
    check("[TimeClock] Time Night!\n", 17000, false, "sign [TimeClock] Night");
    check("[TimeClock] Rain!\n", 17000, true, "sign [timeclock] rain");
    check("[TimeClock] Time Day!\n", 1300, true, "sign [TimeClock] Day");
    check("[TimeClock] Sun!\n", 1300, false, "sign [TimeClock] Sun");
    check("", 1300, false, "sign [Other] Night");
  }

  @Test
  public void defaultConfigAndRealTime() throws Exception {
    // Removing the file before restarting makes saveDefaultConfig copy the bundled config.yml,
    // whose text is then compared exactly.
    File config = new File("plugins/timeclock/config.yml");
    config.delete();
    start();
    String written = new String(Files.readAllBytes(config.toPath()));
    assertEquals("real_time: false\nworlds:\n  world: true\n", written);
    Files.write(config.toPath(), written.replace("false\nworlds:", "true\nworlds:\n  nether: true").getBytes());
    try {
      start();
      Thread.sleep(500);
      LocalTime now = LocalTime.now();
      // Expects 1000 ticks per hour and 16 per minute, shifted by 18000 and wrapped at 24000,
      // within 56 ticks: at 06:30 that is (6000 + 480 + 18000) % 24000 = 480.
      assertEquals((1000 * now.getHour() + 16 * now.getMinute() + 18000) % 24000, server.getWorld("world").getTime(), 56);
    } finally {
      config.delete();
    }
  }
}
