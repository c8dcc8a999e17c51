/*
 * Turns away banned players on join. If config.yml holds a banned-players entry under the player's
 * UUID with a positive time, the player is kicked with the remaining time formatted by
 * PlayerDeath.formatTime, and the join message is suppressed.
 */
package fr.valdero.bandeath.listeners;

import fr.valdero.bandeath.BanDeath;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerLogin implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if(BanDeath.getInstance().getConfig().getConfigurationSection("banned-players") == null) return;
		
		for(String section : BanDeath.getInstance().getConfig().getConfigurationSection("banned-players").getKeys(false)) {
			if(!section.equals(p.getUniqueId().toString())) continue;
			
			// The timer deletes an entry once it reaches zero, so only a ban still counting down
			// triggers the kick.
			if(BanDeath.getInstance().getConfig().getInt("banned-players." + p.getUniqueId().toString() + ".time") > 0) {
				p.kickPlayer(BanDeath.getInstance().messages.getString("ban-prefix").replace("&", "§")
						+ " " + BanDeath.getInstance().messages.getString("ban-message-on-login").replace("&", "§").replace("%time", PlayerDeath.formatTime(BanDeath.getInstance().getConfig().getInt("banned-players." + p.getUniqueId().toString() + ".time"))));
				e.setJoinMessage(null);
			}
		}
	}
	
}
