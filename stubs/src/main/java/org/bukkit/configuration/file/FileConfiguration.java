// Bukkit API stand-in.
package org.bukkit.configuration.file;

/** An empty configuration: the plug-in ships no config.yml, so every value is null. */
public class FileConfiguration {
	public String getString(String path) {
		return null;
	}
}
