/*
 * Cancels the commands of non-operators that match a line of
 * plugins/CommandBlocker/CommandBlocker.txt and sends them the configured message in red. The file
 * is reread on every command, so edits apply without a restart.
 */
package me.Talrinor.CommandBlocker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerListener;

public class CommandListener extends PlayerListener {
	private FileManager fileManager = new FileManager();

	

	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		if (event.getPlayer().isOp()) {
		} else {
			try {
				BufferedReader in = new BufferedReader(new FileReader(
						FileManager.ordner + File.separator + "CommandBlocker.txt"));
				// A line "/home" blocks "/HOME" and "/home set" but not "/homes"; each matching
				// line sends the message again.
				while ((fileManager.zeile = in.readLine()) != null) {
					if (event.getMessage().equalsIgnoreCase(fileManager.zeile) || event
							.getMessage().toLowerCase().startsWith(fileManager.zeile.toLowerCase() + " ")) {
						event.setCancelled(true);
						event.getPlayer().sendMessage(ChatColor.RED + FileManager.nachricht);
					}
				}
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

}
