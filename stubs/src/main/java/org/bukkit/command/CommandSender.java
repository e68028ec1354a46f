package org.bukkit.command;

/** Stands in for Bukkit's CommandSender: a player or the console. */
public interface CommandSender {
	void sendMessage(String message);
}
