/*
 * A thread that reads one version token for a resource and logs a notice with the resource page
 * when that token differs from the plug-in's own version. The endpoint is fixed at construction:
 * the bandeath.update-url property, or Spigot's update API, with the resource id appended. Any
 * failure is logged as a warning rather than thrown.
 */
package fr.valdero.bandeath.update;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;

public class SpigotUpdater extends Thread {

	private final JavaPlugin plugin;
	private final int resourceId;
	private final URL url;

	public SpigotUpdater(JavaPlugin plugin, int resourceId) throws IOException {
		this.plugin = plugin;
		this.resourceId = resourceId;
		url = new URL(System.getProperty("bandeath.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId);
	}

	@Override
	public void run() {
		try (Scanner scanner = new Scanner(url.openStream(), "UTF-8")) {
			// An empty reply makes next() throw, which ends as the warning below.
			String version = scanner.next();
			if (!version.equals(plugin.getDescription().getVersion())) {
				plugin.getLogger().info("BanDeath " + version + " is out: https://www.spigotmc.org/resources/" + resourceId);
			}
		} catch (Exception e) {
			plugin.getLogger().warning("Could not check for updates: " + e);
		}
	}

}
