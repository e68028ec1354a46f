package org.bukkit.event;

/** Stands in for Bukkit's Listener: marks a class whose @EventHandler methods take events. */
public interface Listener {
}
