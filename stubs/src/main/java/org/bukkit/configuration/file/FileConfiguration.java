// Stand-in for Spigot, saving through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.*;

public class FileConfiguration extends ConfigurationSection {

	public FileConfiguration(Map<String, Object> map) { super(map); }

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// Parent folders aren't created here, unlike Spigot.
		Files.write(file.toPath(), new Yaml(options).dump(map).getBytes("UTF-8"));
	}

}
