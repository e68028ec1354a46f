package org.bukkit.event.player;

import org.bukkit.event.Listener;

/** Stands in for Bukkit's older PlayerListener: does nothing until a subclass overrides it. */
public class PlayerListener implements Listener {
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
	}
}
