package org.bukkit.util.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;

/** Stands in for Bukkit's older util.config.Configuration: a YAML configuration bound to its file. */
public class Configuration extends FileConfiguration {
	private final File file;

	public Configuration(File file) {
		this.file = file;
	}

	public void load() throws IOException, InvalidConfigurationException {
		load(file);
	}

	public void save() throws IOException {
		save(file);
	}

	public void setProperty(String path, Object value) {
		set(path, value);
	}
}
