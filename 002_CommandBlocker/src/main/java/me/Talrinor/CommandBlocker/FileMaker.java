/*
 * Creates or reads plugins/CommandBlockerConfig.yml, which holds the block notice and two command
 * lists keyed BlockedCommands.NonOP and BlockedCommands.OP. When the file is absent, auslesen
 * writes defaults first. It then loads the file, echoes its contents to the console and copies the
 * three values into public fields. main calls auslesen once at startup, while Listener and main
 * reread the same file themselves.
 */
package me.Talrinor.CommandBlocker;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileMaker {
	
	
	private File customConfigurationFile = new File("plugins" + File.separator + "CommandBlockerConfig.yml");

   
    /**
     * This is loaded when the object is built, before auslesen runs; with no file yet it starts
     * empty, which is why the default branch fills it with set calls.
     */
    public FileConfiguration customconfig = YamlConfiguration.loadConfiguration(customConfigurationFile);
    
    /**
     * Raw values as read from the YAML (for the lists, whatever get returns for that key); they
     * stay null until auslesen has run.
     */
    public Object nonopblock = null;
    
    public Object opblock = null;
    
    public Object mess = null;
	
	
	
	public void auslesen() {
		
		if(!customConfigurationFile.exists()) {
			
			try {
				customConfigurationFile.createNewFile();
				
				String[] nonOpCommands = {"/stop", "/ban", "/kick"};
				String[] opCommands = {"/blockedcommand", "/blabla", "/lalallala"};
				
				// The colour code is stored inside the message string itself, so Listener can send
				// the value unchanged.
				customconfig.set("Message", ChatColor.RED + " [CommandBlocker] This Command is blocked!");
				customconfig.set("BlockedCommands.NonOP", Arrays.asList(nonOpCommands));
				customconfig.set("BlockedCommands.OP", Arrays.asList(opCommands));
				customconfig.save(customConfigurationFile);
				System.out.println("[CommandBlocker] Create Config");
				// Reloading what was just saved makes both branches end with values read back from
				// disk.
				customconfig.load(customConfigurationFile);
		   	 	System.out.println("[CommandBlocker] Config:");
		   	 	System.out.println("Message: " + customconfig.get("Message"));
		   	 	System.out.println("Blocked NonOp Commands: " + customconfig.get("BlockedCommands.NonOP"));
		   	 	System.out.println("Blocked Op Commands: " + customconfig.get("BlockedCommands.OP"));
		   	 	System.out.println("[CommandBlocker] loaded!");
		   	 	
		   	nonopblock = customconfig.get("BlockedCommands.NonOP");	
		   	opblock = customconfig.get("BlockedCommands.OP");
		   	mess = customconfig.get("Message");
			
					
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InvalidConfigurationException e) {
				e.printStackTrace();
			}
			
		} else if (customConfigurationFile.exists()) {
			
			try {
				customconfig.load(customConfigurationFile);
				
				    System.out.println("[CommandBlocker] Config:");
		   	 	System.out.println("Message: " + customconfig.get("Message"));
		   	 	System.out.println("Blocked NonOp Commands: " + customconfig.get("BlockedCommands.NonOP"));
		   	 	System.out.println("Blocked Op Commands: " + customconfig.get("BlockedCommands.OP"));
		   	 	System.out.println("[CommandBlocker] loaded!");
		   	 	
		   	// Same three reads as the creation branch, so the fields mean the same thing whichever
		   	// branch ran.
		   	nonopblock = customconfig.get("BlockedCommands.NonOP");
		   	opblock = customconfig.get("BlockedCommands.OP");
		   	mess = customconfig.get("Message");
		   	 	
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InvalidConfigurationException e) {
				e.printStackTrace();
			}
			
			
		
		}
		
	}
	
	

}
