package org.bukkit;

/** Stands in for Bukkit's ChatColor: a colour prints as its chat code. */
public enum ChatColor {
	RED("\u00a7c");

	private final String code;

	ChatColor(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return code;
	}
}
