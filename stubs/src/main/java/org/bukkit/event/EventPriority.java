package org.bukkit.event;

/** Stands in for Bukkit's EventPriority: handlers run in this order. */
public enum EventPriority {
	LOW, NORMAL, HIGH
}
