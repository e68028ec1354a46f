package org.bukkit.configuration.file;

import java.io.File;

/** Stands in for Bukkit's YamlConfiguration. */
public class YamlConfiguration extends FileConfiguration {
	/** The file's configuration; empty when the file is missing or can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				config.load(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
