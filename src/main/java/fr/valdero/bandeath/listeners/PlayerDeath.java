/*
 * Turns a player death into a temporary ban. The player is respawned automatically, every online
 * player hears a wither death sound, the ban is stored in config.yml, and the player is kicked
 * after a configured delay. A repeating task counts the stored seconds down and deletes the entry
 * at zero, after which the login listener lets the player back in.
 */
package fr.valdero.bandeath.listeners;

import fr.valdero.bandeath.BanDeath;

import net.minecraft.server.v1_12_R1.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerDeath implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();

		int bantime = BanDeath.getInstance().getConfig().getInt("temp-ban.ban-time-seconds");

		// Force an automatic respawn one second after death
		Bukkit.getScheduler().runTaskLater(BanDeath.getInstance(), new Runnable() {

			public void run() {
				// Hands a PERFORM_RESPAWN client command to the player's own server connection, as
				// if the client had pressed respawn, using the v1_12_R1 internal classes.
				PacketPlayInClientCommand cmd = new PacketPlayInClientCommand(
						PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN);
				((CraftPlayer) p).getHandle().playerConnection.a(cmd);
			}

		}, 1 * 20L);

		for (Player pls : Bukkit.getOnlinePlayers()) {
			pls.playSound(pls.getLocation(), Sound.ENTITY_WITHER_DEATH, 1, 1);
		}

		// The delay is temp-ban.time-before-ban seconds converted to ticks at 20 per second.
		new BukkitRunnable() { 

			@Override
			public void run() {
				p.kickPlayer(BanDeath.getInstance().messages.getString("ban-prefix").replace("&", "§")
						+ " " + BanDeath.getInstance().messages.getString("ban-message-on-death").replace("&", "§").replace("%time", PlayerDeath.formatTime(bantime)));
			}
		}.runTaskLater(BanDeath.getInstance(), BanDeath.getInstance().getConfig().getInt("temp-ban.time-before-ban") * 20);

		// Written and saved before the kick fires, so the login listener already refuses a rejoin.
		BanDeath.getInstance().getConfig().set("banned-players." + p.getUniqueId().toString() + ".time", bantime);
		BanDeath.getInstance().getConfig().set("banned-players." + p.getUniqueId().toString() + ".name", p.getName());
		BanDeath.getInstance().saveConfig();

		new BukkitRunnable() {
			@Override
			public void run() {

				BanDeath.getInstance().getConfig().set("banned-players." + p.getUniqueId().toString() + ".time",
						BanDeath.getInstance().getConfig().getInt("banned-players." + p.getUniqueId().toString() + ".time") - 1);
				BanDeath.getInstance().saveConfig();
				if (BanDeath.getInstance().getConfig().getInt("banned-players." + p.getUniqueId().toString() + ".time") <= 0) {
					BanDeath.getInstance().getConfig().set("banned-players." + p.getUniqueId().toString(), null);
					BanDeath.getInstance().saveConfig();
					cancel();
				}

			}
		}.runTaskTimer(BanDeath.getInstance(), 0, 20L);

	}

	public static String formatTime(int seconds) {

		String day = "";
		String hour = "";
		String min = "";
		String sec = "";

		// Splits off whole days, then hours, then minutes, leaving the remainder as seconds. A
		// count of 1 gets a singular label and 0 leaves that part empty. For 90061: 1 day leaves
		// 3661, 1 hour leaves 61, then 1 minute and 1 second, giving "1 day 1 hour 1 minute 1
		// second".
		int days = seconds / 86400;

		if (days == 1) {
			day = "1 day";
		} else if (days > 1) {
			day = days + " days";
		}

		int toRemove = days * 86400;

		seconds -= toRemove;

		int hours = seconds / 3600;

		if (hours == 1) {
			hour = "1 hour";
		} else if (hours > 1) {
			hour = hours + " hours";
		}

		toRemove = hours * 3600;

		seconds -= toRemove;

		int minutes = seconds / 60;

		if (minutes == 1) {
			min = "1 minute";
		} else if (minutes > 1) {
			min = minutes + " minutes";
		}

		toRemove = minutes * 60;

		seconds -= toRemove;

		if (seconds == 1) {
			sec = "1 second";
		} else if (seconds > 1) {
			sec = seconds + " seconds";
		}

		String fin = day + " " + hour + " " + min + " " + sec;

		// Leaves out the separators of an empty hour or minute part, and trim removes spaces at
		// the edges. So 3605 gives "1 hour 5 seconds" and 0 gives an empty string.
		if (hour.equals("")) {
			fin = day + " " + min + " " + sec;
			if (min.equals("")) {
				fin = day + " " + sec;
			}
		} else {
			if (min.equals("")) {
				fin = day + " " + hour + " " + sec;
			}
		}

		return fin.trim();

	}

}
