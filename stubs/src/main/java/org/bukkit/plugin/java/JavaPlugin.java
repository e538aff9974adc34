// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	/** Set before the plug-in is created, for its field initialisers. */
	public static PluginDescriptionFile loadingDescription;

	private final PluginDescriptionFile description = loadingDescription;
	private final FileConfiguration config = new FileConfiguration();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Always this same empty configuration, while Bukkit loads config.yml on first call.
	 */
	public FileConfiguration getConfig() {
		return config;
	}
}
