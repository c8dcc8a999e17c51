// Stand-in for Spigot: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile extends ConfigurationSection {

	public PluginDescriptionFile(InputStream stream) { super(new Yaml().load(stream)); }
	public String getVersion() { return getString("version"); }

}
