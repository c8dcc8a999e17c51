// Stand-in for Spigot.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * Scheduling twice reschedules here; Spigot throws.
	 */
	public void runTaskLater(JavaPlugin plugin, long delay) { Bukkit.getScheduler().runTaskLater(plugin, this, delay); }
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) { Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period); }
	public void cancel() { Bukkit.getScheduler().cancelTask(this); }

}
