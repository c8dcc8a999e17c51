// Stand-in for Spigot: an online player, not op; what reaches him is printed.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public abstract class Player extends OfflinePlayer implements CommandSender {

	public Player(String name) { super(name); }
	public Location getLocation() { return new Location(); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(getName() + " hears " + sound); }

	public void kickPlayer(String message) {
		Bukkit.getOnlinePlayers().remove(this);
		System.out.println(getName() + " was kicked: " + message);
	}

	public void sendMessage(String message) { System.out.println("[to " + getName() + "] " + message); }
	/**
	 * Always false here; Spigot checks the player's permissions.
	 */
	public boolean hasPermission(String permission) { return false; }
	public boolean isOp() { return false; }

}
