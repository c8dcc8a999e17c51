/*
 * Plugin entry point that wires up the death-ban feature when the plugin is enabled. It starts an
 * update checker, registers listeners and commands, loads config.yml and messages.yml, then
 * resumes stored bans and fills in missing message texts. Bans live in config.yml under
 * banned-players.<uuid>, holding a time in seconds and a name. Other classes reach this object,
 * and its public messages configuration, through getInstance.
 */
package fr.valdero.bandeath;

import fr.valdero.bandeath.managers.CommandsManager;
import fr.valdero.bandeath.managers.EventsManager;
import fr.valdero.bandeath.update.SpigotUpdater;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class BanDeath extends JavaPlugin {
	
	private static BanDeath instance;
	
	public File messagesFile;
	public FileConfiguration messages;
	
	@Override
	public void onEnable() {
		// Assigned first, because getInstance returns null until this line runs.
		instance = this;
		
		// If the updater fails with an IOException, the error is only printed and enabling
		// continues.
		try {
			SpigotUpdater spigotUpdater = new SpigotUpdater(this,  60258);
			spigotUpdater.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		EventsManager.registerEvents();
		CommandsManager.registerCommands();
		loadConfig();
		loadMessages();
		
		// Must come after loadMessages, since checkMessages writes into the messages field that
		// loadMessages creates.
		checkConfig();
		checkMessages();
	}

	public static BanDeath getInstance() {
		return instance;
	}
	
	//region Configurations Config & Messages
	private void checkConfig() {
		if(getConfig().getConfigurationSection("banned-players") == null) return;
		
		for(String uuid  : getConfig().getConfigurationSection("banned-players").getKeys(false)) {
			
			// Entries without a time key are skipped. Each timed entry gets its own repeating
			// task, so a ban picks up its stored seconds again after a restart.
			if(getConfig().get("banned-players." + uuid + ".time") != null) {
				new BukkitRunnable() {
					@Override
					public void run() {
						
						// Runs every 20 ticks (one second), starting on the next tick. It
						// decrements and saves the remaining time, and once that is zero or below
						// it deletes the whole entry and stops; a stored 3 is deleted on the third
						// run.
						getConfig().set("banned-players." + uuid + ".time", getConfig().getInt("banned-players." + uuid + ".time")-1);
						saveConfig();
						if(getConfig().getInt("banned-players." + uuid + ".time") <= 0) {
							getConfig().set("banned-players." + uuid, null);
							saveConfig();
							cancel();
						}
					}
				}.runTaskTimer(this, 0, 20L);
			}
		}
	}
	
	private void checkMessages() {
		// Each missing key gets its default text and is saved at once; keys already present keep
		// their current text.
		if(!messages.contains("ban-message-on-death")) {
			messages.set("ban-message-on-death", "&eYou are temp-banned from this server for %time");
			saveFile();
		}
		if(!messages.contains("ban-message-on-login")) {
			messages.set("ban-message-on-login", "&eYou are temp-banned for %time");
			saveFile();
		}
		if(!messages.contains("ban-prefix")) {
			messages.set("ban-prefix", "&7[&cBanDeath&7]");
			saveFile();
		}
		if(!messages.contains("bandeath-command-help")) {
			messages.set("bandeath-command-help", "&7[&eBanDeath&7] &cUsage: /%label unban <player>");
			saveFile();
		}
		if(!messages.contains("bandeath-command-no-permission")) {
			messages.set("bandeath-command-no-permission", "&cYou don't have permission !");
			saveFile();
		}
		if(!messages.contains("bandeath-command-player-not-banned")) {
			messages.set("bandeath-command-player-not-banned", "&7[&eBanDeath&7] &cThis player is not banned from this server !");
			saveFile();
		}
		if(!messages.contains("bandeath-command-player-unbanned")) {
			messages.set("bandeath-command-player-unbanned", "&7[&eBanDeath&7] &a%player has been unbanned !");
			saveFile();
		}
	}
	
	private void loadConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (!file.exists()) {
			getLogger().info("Creating configuration... Done !");
			saveDefaultConfig();
		} else {
			getLogger().info("Loading configuration... Done !");
			saveDefaultConfig();
		}
	}
	
	private void loadMessages() {
		// A missing file loads as an empty configuration and is created empty on disk, and
		// checkMessages then writes the defaults into it.
		messagesFile = new File(getDataFolder() + File.separator + "messages.yml");
		messages = YamlConfiguration.loadConfiguration(messagesFile);
		
		if (!messagesFile.exists()) {
			try {
				messagesFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			saveFile();
		}
	}

	public void saveFile() {
		try {
			messages.save(messagesFile);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

}
//endregion
