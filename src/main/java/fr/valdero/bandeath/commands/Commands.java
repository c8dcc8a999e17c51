/*
 * Handles the unban command. Senders with the bandeath.unban permission or operator status can
 * clear a player's stored death ban by name, and anyone else gets the no-permission text. Any
 * argument shape other than exactly "unban <name>" shows the help text with the typed label filled
 * in. Every reply comes from messages.yml, with & turned into the § colour code.
 */
package fr.valdero.bandeath.commands;

import fr.valdero.bandeath.BanDeath;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {

	@SuppressWarnings({ "deprecation", "unused" })
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender.hasPermission("bandeath.unban") || sender.isOp())) {
			sender.sendMessage(BanDeath.getInstance().messages.getString("bandeath-command-no-permission").replace("&", "§"));
			return false;
		}

		if (args.length == 0) {
			sendHelp(sender, label);
			return false;
		}
		if (args.length == 1) {
			sendHelp(sender, label);
			return false;
		}
		if (args.length == 2) {
			if (args[0].equalsIgnoreCase("unban")) {
				
				// Looks the player up by name, which is the deprecated call the suppression
				// covers. Stored keys are UUID strings, so the loop below matches on the target's
				// UUID.
				OfflinePlayer target = Bukkit.getServer().getOfflinePlayer(args[1]);
				
				if(target == null) {
					sender.sendMessage(BanDeath.getInstance().messages.getString("bandeath-command-player-not-banned").replace("&", "§"));
					return false;
				}
				if(BanDeath.getInstance().getConfig().getConfigurationSection("banned-players") == null) return false;
					
					for(String section : BanDeath.getInstance().getConfig().getConfigurationSection("banned-players").getKeys(false)) {
						if(BanDeath.getInstance().getConfig().getConfigurationSection("banned-players") != null) {
							if(!section.equals(target.getUniqueId().toString())) continue;
								
								// Only an entry with a positive time counts as banned, and its
								// whole banned-players.<uuid> node is set to null before the
								// sender is told. An entry at zero or below gets the not-banned
								// text instead.
								if(BanDeath.getInstance().getConfig().getInt("banned-players." + target.getUniqueId().toString() + ".time") > 0) {
									BanDeath.getInstance().getConfig().set("banned-players." + target.getUniqueId().toString(), null);
									sender.sendMessage(BanDeath.getInstance().messages.getString("bandeath-command-player-unbanned").replace("&", "§").replace("%player", target.getName()));
									continue;
								} else {
									sender.sendMessage(BanDeath.getInstance().messages.getString("bandeath-command-player-not-banned").replace("&", "§"));
								}
							
						} else {
							sender.sendMessage(BanDeath.getInstance().messages.getString("bandeath-command-player-not-banned").replace("&", "§"));
							return false;
						}
					}

					return false;
				
			} else {
				sendHelp(sender, label);
			}
		} else {
			sendHelp(sender, label);
		}
		return false;
	}

	private void sendHelp(CommandSender sender, String label) {
		sender.sendMessage(BanDeath.getInstance().messages.getString("bandeath-command-help").replace("&", "§").replace("%label", label));
	}

}
