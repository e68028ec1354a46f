package org.bukkit.configuration;

/** Stands in for Bukkit's Configuration: values under dotted paths. */
public interface Configuration {
	void set(String path, Object value);

	String getString(String path);
}
