/*
 * Cancels any player command listed in the plugin's text file and tells the player in red; the
 * file is reopened and read line by line for every command, so edits take effect without a
 * restart.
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
    public CommandListener()
    {
        
    }
    
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event)
    {
        try {
            BufferedReader in = new BufferedReader(new FileReader(fileManager.ordner + File.separator + "CommandBlocker.txt"));
            while ((fileManager.zeile = in.readLine()) != null)
            {
                String nachricht = event.getMessage().toLowerCase();
                String eintrag = fileManager.zeile.toLowerCase();
                // Case-insensitive match on the whole message or on its first word: entry "kill"
                // matches "KILL" and "kill me" but not "killall". Each further matching line sends
                // the notice again.
                if(nachricht.equals(eintrag) || nachricht.startsWith(eintrag + " "))
                {
                    event.setCancelled(true);
                    event.getPlayer().sendMessage(ChatColor.RED + "[CommandBlocker] This Command is blocked!");
                }
            }
            in.close();
            
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        
    }
}
