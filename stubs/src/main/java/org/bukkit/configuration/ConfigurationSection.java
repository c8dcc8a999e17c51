// Stand-in for Spigot: values under dotted paths in nested maps.
package org.bukkit.configuration;

import java.util.*;

@SuppressWarnings("unchecked")
public class ConfigurationSection {

	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }
	/**
	 * deep is ignored here, so only top-level keys return; Spigot with deep true also lists nested
	 * paths.
	 */
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet()); }

	public Object get(String path) {
		String[] keys = path.split("\\.", 2);
		if (keys.length == 1) return map.get(path);
		ConfigurationSection section = getConfigurationSection(keys[0]);
		return section == null ? null : section.get(keys[1]);
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.", 2);
		if (keys.length == 2) {
			map.computeIfAbsent(keys[0], key -> new LinkedHashMap<>());
			getConfigurationSection(keys[0]).set(keys[1], value);
		} else if (value == null) {
			map.remove(path);
		} else {
			map.put(path, value);
		}
	}

	public boolean contains(String path) { return get(path) != null; }

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

}
