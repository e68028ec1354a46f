package org.bukkit.event;

/** Stands in for Bukkit's Event, with the Type and Priority of the older registerEvent. */
public abstract class Event {
	public enum Type {
		PLAYER_COMMAND_PREPROCESS
	}

	public enum Priority {
		Normal
	}
}
