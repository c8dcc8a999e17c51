// Stand-in for Spigot: a plug-in, its data in plugins/<name>.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File(getDataFolder(), "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration configuration;

	private final Logger logger = new Logger(description.getString("name"), null) {
		public void log(LogRecord record) { System.out.println("[" + getName() + "] " + record.getMessage()); }
	};

	public abstract void onEnable();

	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return new File("plugins", description.getString("name")); }
	public Logger getLogger() { return logger; }
	public Command getCommand(String name) { return description.contains("commands." + name) ? commands.computeIfAbsent(name, key -> new Command()) : null; }

	public FileConfiguration getConfig() {
		// Unlike Spigot, the bundled config.yml isn't set as defaults, so absent keys read as null
		// or 0.
		if (configuration == null) configuration = YamlConfiguration.loadConfiguration(configFile);
		return configuration;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			// Spigot logs the failure instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			getDataFolder().mkdirs();
			if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
