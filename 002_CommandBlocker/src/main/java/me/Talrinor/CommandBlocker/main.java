/*
 * Plugin entry point. onEnable registers Listener and lets FileMaker create or load
 * plugins/CommandBlockerConfig.yml. onCommand handles two commands: commandblocker prints the
 * parsed non-operator list to the console, and cbadd appends its first argument to
 * BlockedCommands.NonOP and saves the file. Because Listener rereads the file for each command, a
 * cbadd entry is enforced on the next command.
 */
package me.Talrinor.CommandBlocker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	/**
	 * Built with the plugin instance; its public fields are filled only when auslesen runs in
	 * onEnable.
	 */
	private FileMaker fileMaker = new FileMaker(); 

	@Override
	public void onDisable() {
		System.out.println("[CommandBlocker] deactivated");
		System.out.println("[CommandBlocker] by Mossfield");
	}
	
	@Override
	public void onEnable() {
		
		System.out.println("[CommandBlocker] activated");
		System.out.println("[CommandBlocker] by Mossfield");
		
		// The constructor registers the listener itself, so the reference is not kept.
		new Listener(this);
		
		// On first start this writes the default lists, so from then on the listener finds both
		// keys in the file.
		fileMaker.auslesen();
		
	}
	
	
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("commandblocker")) {
		sender.sendMessage("Check");
		
		File customConfigurationFile = new File("plugins" + File.separator + "CommandBlockerConfig.yml");

	    FileConfiguration customconfig = YamlConfiguration.loadConfiguration(customConfigurationFile);
		
				    
		 try {
			customconfig.load(customConfigurationFile);
			
			// This uses the same parsing as Listener, so the console output shows exactly the
			// entries Listener compares against.
			String copy = String.valueOf(customconfig.get("BlockedCommands.NonOP"));
			
			System.out.println("Vor " + copy);
			copy = copy.replace("[", "");
			System.out.println("1Nach " + copy);
			copy = copy.replace("]", "");
			System.out.println("2Nach " + copy);
			System.out.println("FNach " + copy);
			
			
			String[] result = copy.split(",");
			

			for (String s : result)
			{
			   System.out.println(s.trim());
			}
			
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
		return true;
			}
			
		if(cmd.getName().equalsIgnoreCase("cbadd")) {
			
			
			
			sender.sendMessage("[CB] add " + Arrays.toString(args));
			sender.sendMessage("[CB] add " + args.length);
			
			// With no arguments nothing is written and false is returned below; only args[0] is
			// stored, typed with its slash, as in /cbadd /tp, because the compared message starts
			// with one.
			if(args.length >= 1) {
			sender.sendMessage("[CB] add " + args[0]);
				
			File customConfigurationFile = new File("plugins" + File.separator + "CommandBlockerConfig.yml");

		    FileConfiguration customconfig = YamlConfiguration.loadConfiguration(customConfigurationFile);
			
					    
			 try {
			customconfig.load(customConfigurationFile);
			// getStringList yields an empty list for a missing key, so the first add starts a new
			// list; duplicates are not checked and are stored again.
			List<String> list = customconfig.getStringList("BlockedCommands.NonOP");
			list.add(args[0]);
			customconfig.set("BlockedCommands.NonOP", list);
			customconfig.save(customConfigurationFile);
					
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InvalidConfigurationException e) {
				e.printStackTrace();
			}			
			 
			 return true;
		}
		
			
		
			
			}
		// Returning false lets the server show the command's usage text.
		return false; 
		}
	
}
