package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** Stands in for Bukkit's JavaPlugin: the server creates the plugin's main class, hands it itself and enables it. */
public class JavaPlugin {
	private Server server;
	private String name;
	private FileConfiguration config;

	/** The main class that the server is creating; as on a real server, a plugin made any other way throws. */
	public static Class<?> creating;

	public JavaPlugin() {
		if (getClass() != creating) {
			throw new IllegalStateException(getClass().getName() + " is created by the server alone");
		}
		creating = null;
	}

	public void init(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/** plugins/<name>/config.yml, loaded on first use. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(configFile());
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private File configFile() {
		return new File("plugins" + File.separator + name, "config.yml");
	}
}
