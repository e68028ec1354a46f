package me.Talrinor.CommandBlocker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Blocks commands listed one per line in plain text files: non-ops are checked against
 * CommandBlocker.txt, ops against CommandBlockerOP.txt.
 */
public class CommandListener implements org.bukkit.event.Listener {
	
	
	private FileManager fileManager = new FileManager();
	
	
	
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {

		if(!event.getPlayer().isOp()) {
			try {
				BufferedReader in = new BufferedReader (new FileReader(FileManager.ordner + File.separator + "CommandBlocker.txt"));
				while((fileManager.zeile = in.readLine()) != null) {
				
					
					// Matches the exact command in any case, or the entry followed by a space, so
					// "/ban Steve" hits "/ban"; only the message is lowercased here, not the
					// entry.
					if(event.getMessage().equalsIgnoreCase(fileManager.zeile) || event.getMessage().toLowerCase().startsWith(fileManager.zeile + " ")) {
						event.setCancelled(true);
						event.getPlayer().sendMessage(ChatColor.RED + FileManager.nachricht);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
		}
		
		if(event.getPlayer().isOp()) {
			try {
				BufferedReader in2 = new BufferedReader (new FileReader(FileManager.ordner + File.separator + "CommandBlockerOP.txt"));
				while((fileManager.zeile2 = in2.readLine()) != null) {
				
					
					if(event.getMessage().equalsIgnoreCase(fileManager.zeile2) || event.getMessage().toLowerCase().startsWith(fileManager.zeile2 + " ")) {
						event.setCancelled(true);
						event.getPlayer().sendMessage(ChatColor.RED + FileManager.nachricht);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	

}
