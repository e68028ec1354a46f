package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stands in for Bukkit's Server: what a plugin asks of the server it runs on. */
public interface Server {
	PluginManager getPluginManager();
}
