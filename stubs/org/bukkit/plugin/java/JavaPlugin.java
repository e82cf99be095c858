// Stand-in for the Bukkit API: a plug-in, with its plugin.yml and its folder plugins/NAME/.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	PluginDescriptionFile description = new PluginDescriptionFile(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	File folder = new File("plugins", description.getName());
	FileConfiguration config;
	public void onEnable() { }
	public void onDisable() { }
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public Server getServer() { return Bukkit.server; }
	public PluginDescriptionFile getDescription() { return description; }
	// plugins/NAME/config.yml over the jar's config.yml.
	public FileConfiguration getConfig() {
		if(config == null) {
			config = YamlConfiguration.loadConfiguration(new File(folder, "config.yml"));
			config.defaults = new FileConfiguration();
			config.defaults.load(JavaPlugin.class.getResourceAsStream("/config.yml"));
		}
		return config;
	}
	public void saveConfig() {
		folder.mkdirs();
		try {
			// Needs getConfig to have been called first, unlike Bukkit's saveConfig, which calls
			// getConfig itself.
			config.save(new File(folder, "config.yml"));
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
