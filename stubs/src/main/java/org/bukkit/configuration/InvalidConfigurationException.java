package org.bukkit.configuration;

/** Stands in for Bukkit's InvalidConfigurationException: a file that is no configuration. */
public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(String message) {
		super(message);
	}
}
