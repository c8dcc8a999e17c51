// Stand-in for Spigot, loading through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String, Object> map) { super(map == null ? new LinkedHashMap<>() : map); }

	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return new YamlConfiguration(new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
		} catch (IOException e) {
			// Read failures give an empty config silently here; Spigot logs them.
			return new YamlConfiguration(null);
		}
	}

}
