/*
 * Registers one PlayerDeath and one PlayerLogin listener with Bukkit's plug-in manager, owned by
 * the BanDeath instance, which must already be set.
 */
package fr.valdero.bandeath.managers;

import fr.valdero.bandeath.BanDeath;
import fr.valdero.bandeath.listeners.PlayerDeath;
import fr.valdero.bandeath.listeners.PlayerLogin;

import org.bukkit.Bukkit;

public class EventsManager {

	public static void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new PlayerDeath(), BanDeath.getInstance());
		Bukkit.getPluginManager().registerEvents(new PlayerLogin(), BanDeath.getInstance());
	}

}
