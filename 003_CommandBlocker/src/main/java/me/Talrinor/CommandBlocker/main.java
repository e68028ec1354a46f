/*
 * Plugin entry point: on enable it prepares the config, loads the block message, logs the blocked
 * commands and registers the command listener; on disable it only logs.
 */
package me.Talrinor.CommandBlocker;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	private final CommandListener playerListener = new CommandListener();
	private FileManager fileManager = new FileManager();
	
	
	 public void onDisable() {
		 System.out.println("[CommandBlocker] deactivated");
		 System.out.println("[CommandBlocker] by Alderwyn");
	 }
	 
	 public void onEnable() {
		 System.out.println("[CommandBlocker] activated");
		 System.out.println("[CommandBlocker] by Alderwyn");
		 
		 PluginManager pm = getServer().getPluginManager();

		 this.getServer().getPluginManager().registerEvents(new CommandListener(), this);
		 // The config must be created and loaded before readconfig fetches the message the
		 // listener sends.
		 fileManager.createConfig();
		 fileManager.readconfig();
		 fileManager.auslesen();
		 pm.registerEvent(Event.Type.PLAYER_COMMAND_PREPROCESS, this.playerListener, Event.Priority.Normal, this);
		 
	 }
	

	
	
}
