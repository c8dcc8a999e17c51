/*
 * End-to-end tests that boot the console server on a fresh plugins/BanDeath folder, type console
 * lines into it, and check both the captured stdout and the saved YAML files. Each test empties
 * the folder, points the update check at local files, and swaps System.out for a buffer, so each
 * test starts clean.
 */
package fr.valdero.bandeath;

import static org.junit.Assert.*;

import fr.valdero.bandeath.listeners.PlayerDeath;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

public class BanDeathTest {

	/**
	 * A saved ban whose remaining seconds callers append; for example, BAN + 3 means 3 seconds are
	 * left.
	 */
	private static final String BAN = "banned-players:\n  5627dd98-e6be-3c21-b8a8-e92344183641:\n    time: ";
	private static final String KICK = "Steve was kicked: §7[§cBanDeath§7] §eYou are temp-banned ";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void setUp() throws Exception {
		new File("plugins/BanDeath").mkdirs();
		for (File file : new File("plugins/BanDeath").listFiles()) file.delete();
		// Sends the update check to local files, so resource id N reads target/update-N, for
		// example target/update-60258.
		System.setProperty("bandeath.update-url", new File("target/update-").toURI().toString());
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	// Writes config.yml unless null, then types the lines at the console.
	private String run(String config, String... lines) throws Exception {
		if (config != null) Files.write(Paths.get("plugins/BanDeath/config.yml"), config.getBytes());
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		// main returns only when the input runs out, so every typed line has run by now. Output
		// keeps growing across calls within one test.
		Server.main(null);
		return out.toString("UTF-8");
	}

	private String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get("plugins/BanDeath", file)));
	}

	@Test
	public void startCountsSavedBansDown() throws Exception {
		// 3 saved seconds minus 1 waited leaves 2. A further wait of 2 reaches 0, and the entry is
		// removed.
		run(BAN + 3, "wait 1");
		assertTrue(read("config.yml").contains("time: 2"));
		assertTrue(read("messages.yml").contains("ban-message-on-login"));
		run(null, "wait 2");
		assertFalse(read("config.yml").contains("time"));
	}

	@Test
	public void deathBans() throws Exception {
		assertTrue(run(null, "join Steve", "join Alex", "die Steve", "wait 5").contains(
				"Steve hears ENTITY_WITHER_DEATH\nAlex hears ENTITY_WITHER_DEATH\nSteve respawned\n" + KICK + "from this server for 1 hour\n"));
		// A 1 hour ban is 3600 seconds; after waiting 5, 3595 remain.
		assertTrue(read("config.yml").contains("time: 3595\n    name: Steve"));
	}

	@Test
	public void loginIsRefusedUntilTheBanEnds() throws Exception {
		String out = run(BAN + 2, "join Steve", "wait 2", "join Steve");
		assertTrue(out.contains(KICK + "for 2 seconds\nSteve joined the game"));
		// Only the second join, made after the 2 seconds run out, may print a join message; the
		// refused first join must not.
		assertEquals(out.indexOf("joined"), out.lastIndexOf("joined"));
	}

	@Test
	public void unban() throws Exception {
		// Alex is not op, so he is refused. The console's bare bandeath gets the usage line, and
		// its unban lets Steve join.
		assertTrue(run(BAN + 60, "join Alex", "Alex: bandeath unban Steve", "bandeath", "bandeath unban Steve", "join Steve").contains(
				"[to Alex] §cYou don't have permission !\n§7[§eBanDeath§7] §cUsage: /bandeath unban <player>\n§7[§eBanDeath§7] §aSteve has been unbanned !\nSteve joined the game"));
	}

	@Test
	public void formatTime() {
		// 180122 = 2·86400 + 2·3600 + 2·60 + 2. Zero units are dropped, and a count of 1 takes the
		// singular.
		assertEquals("2 days 2 hours 2 minutes 2 seconds", PlayerDeath.formatTime(180122));
		assertEquals("1 day 1 minute 1 second", PlayerDeath.formatTime(86461));
		assertEquals("1 hour 2 seconds", PlayerDeath.formatTime(3602));
		assertEquals("1 day", PlayerDeath.formatTime(86400));
	}

	@Test
	public void updateCheckShowsANewerVersion() throws Exception {
		Files.write(Paths.get("target/update-60258"), "9.9".getBytes());
		run(null);
		// The check runs on its own thread, so the test polls for up to 50 × 100 ms.
		for (int i = 0; i < 50 && !out.toString().contains("9.9"); i++) Thread.sleep(100);
		assertTrue(out.toString().contains("BanDeath 9.9 is out"));
	}

}
