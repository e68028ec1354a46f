package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** Stands in for Bukkit's Command: a command that a plugin.yml declares, with its usage and plugin. */
public class Command {
	private final String name;
	private final String usage;
	private final JavaPlugin plugin;

	public Command(String name, String usage, JavaPlugin plugin) {
		this.name = name;
		this.usage = usage;
		this.plugin = plugin;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}
}
