/*
 * Registers itself with the server on construction and, at HIGH priority, cancels player commands
 * found in the YAML block lists. plugins/CommandBlockerConfig.yml is reloaded on every command, so
 * entries added by cbadd apply immediately. Operators are checked against BlockedCommands.OP and
 * everyone else against BlockedCommands.NonOP. Holders of commandblocker.bypass skip the check
 * entirely.
 */
package me.Talrinor.CommandBlocker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Listener implements org.bukkit.event.Listener {
	
	
	public Listener(main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		
		if(event.getPlayer().hasPermission("commandblocker.bypass")) {
			return;
		}
		
		File customConfigurationFile = new File("plugins" + File.separator + "CommandBlockerConfig.yml");

	    FileConfiguration customconfig = YamlConfiguration.loadConfiguration(customConfigurationFile);
		
				    
		 try {
			customconfig.load(customConfigurationFile);
			
			String copy = null;
			
			if(event.getPlayer().isOp() == true) {
				// String.valueOf of a List gives its toString form, for example "[/stop, /ban]".
				copy = String.valueOf(customconfig.get("BlockedCommands.OP"));
			}
				
			if(event.getPlayer().isOp() == false) {
				copy = String.valueOf(customconfig.get("BlockedCommands.NonOP"));
			}
			
			// turn the list's string form "[a, b]" into "a,b"
			copy = copy.replace("[", "");
			copy = copy.replace("]", "");
			
			// Example: "/stop, /ban" splits into "/stop" and " /ban", and the trim below drops the
			// leading space; an entry that itself contains a comma or bracket gets split or
			// altered.
			String[] result = copy.split(",");
			

			for (String s : result)
			{
				// Matching ignores case and covers the whole message or the entry followed by a
				// space, so "/BAN Steve" hits "/ban" but "/banlist" does not.
				if(event.getMessage().equalsIgnoreCase(s.trim()) || event.getMessage().toLowerCase().startsWith(s.trim().toLowerCase() + " ")) {
					
					event.setCancelled(true);
				
					// This is sent once per matching entry.
					event.getPlayer().sendMessage(customconfig.get("Message").toString());
					
					System.out.println("[CommandBlocker] " + event.getPlayer().getName() + " used " + s.trim());
					
				}
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
		
	}
}
