/*
 * Plugin entry point: enabling prints a banner, registers the command listener so listed commands
 * are cancelled, then has FileManager create and log the block list; disabling prints a banner.
 */
package me.Talrinor.CommandBlocker;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
    private final CommandListener playerListener = new CommandListener();
    private FileManager fileManager = new FileManager();

    public main() {}

    public void onDisable() 
    {
        System.out.println("[CommandBlocker] deactivated");
        System.out.println("[CommandBlocker] by PluginAuthor");
    }
    
    public void onEnable() //startet beim einschalten ab
    {
    	System.out.println("[CommandBlocker] activated");
        System.out.println("[CommandBlocker] by PluginAuthor");
        
        PluginManager pm = this.getServer().getPluginManager();
        
        getServer().getPluginManager().registerEvents(new CommandListener(), this);
        
        // Runs after the listener is registered; the listener rereads the file itself for each
        // command, so this call only prepares and logs the file.
        fileManager.auslesen();
        
        //Event registrien
        pm.registerEvent(Event.Type.PLAYER_COMMAND_PREPROCESS, playerListener, Event.Priority.Normal, this);

        
    }


}
