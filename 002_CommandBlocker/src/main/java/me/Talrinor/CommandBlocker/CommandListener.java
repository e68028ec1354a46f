/*
 * Cancels a player's command when it matches a line of a plain-text block list in the plugin
 * folder. Non-operators are checked against CommandBlocker.txt and operators against
 * CommandBlockerOP.txt. The file is reopened and read line by line on every command, so edits
 * count at once. The red notice text comes from the static FileManager.nachricht, which stays null
 * until FileManager.readconfig assigns it.
 */
package me.Talrinor.CommandBlocker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements org.bukkit.event.Listener {
	
	
	/**
	 * Hold the current line of the non-OP and OP loops; each is overwritten on every read and is
	 * null once its file is exhausted.
	 */
	private String zeile = null;
	private String zeile2 = null;
	
	
	
	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {

		// The later isOp test is this one's exact complement, so each command is checked against
		// exactly one of the two files.
		if(!event.getPlayer().isOp()) {
			try {
				BufferedReader in = new BufferedReader (new FileReader(FileManager.ordner + File.separator + "CommandBlocker.txt"));
				while((zeile = in.readLine()) != null) {
				
					
					// Matches the exact command in any case, or the entry followed by a space, so
					// "/ban Steve" hits "/ban", in any case too.
					if(event.getMessage().equalsIgnoreCase(zeile) || event.getMessage().toLowerCase().startsWith(zeile.toLowerCase() + " ")) {
						// Each matching line sends its own notice, so a duplicated entry sends the
						// message twice.
						event.setCancelled(true);
						event.getPlayer().sendMessage(ChatColor.RED + FileManager.nachricht);
					}
				}
				in.close();
			} catch (IOException e) {
				// A missing file arrives here as FileNotFoundException, and the command is left
				// uncancelled.
				e.printStackTrace();
			}
			
			
		}
		
		if(event.getPlayer().isOp()) {
			try {
				BufferedReader in2 = new BufferedReader (new FileReader(FileManager.ordner + File.separator + "CommandBlockerOP.txt"));
				while((zeile2 = in2.readLine()) != null) {
				
					
					if(event.getMessage().equalsIgnoreCase(zeile2) || event.getMessage().toLowerCase().startsWith(zeile2.toLowerCase() + " ")) {
						event.setCancelled(true);
						event.getPlayer().sendMessage(ChatColor.RED + FileManager.nachricht);
					}
				}
				in2.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	

}
