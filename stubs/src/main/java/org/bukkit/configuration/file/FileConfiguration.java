// Bukkit API stand-in.
package org.bukkit.configuration.file;

/** An empty configuration: the plug-in ships no config.yml and no job reads one. */
public class FileConfiguration {
	public String getString(String path) {
		return null;
	}
}
