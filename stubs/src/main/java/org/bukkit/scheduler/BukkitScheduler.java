// Stand-in for Spigot: tasks run on the console's thread, 20 ticks to a second.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	// each task's next tick and period, 0 to run once
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { runTaskTimer(plugin, task, delay, 0); }

	/**
	 * Period 0 runs once; Bukkit repeats each tick.
	 */
	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { tick + delay, period });
	}

	public void cancelTask(Runnable task) { tasks.remove(task); }

	public void tick() {
		tick++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			long[] time = tasks.get(task);
			if (time == null || time[0] > tick) continue;
			if (time[1] > 0) time[0] = tick + time[1];
			else tasks.remove(task);
			task.run();
		}
	}

}
