/*
 * Plugin entry point: onEnable creates plugins/commandblocker and, only if config.yml is missing,
 * writes a default Message and placeholder Blocked.Op and Blocked.NoOp lists, then registers
 * Listener. onCommand serves cbget, which prints the string list at a config path, and cbadd,
 * which appends one value to such a list and saves it. Listener rereads the same file, so added
 * entries apply to the next command.
 */
package me.Talrinor.CommandBlocker;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	public File configfolder = new File("." + File.separator + "plugins" + File.separator + "commandblocker");
	public File config = new File("." + File.separator + "plugins" + File.separator + "commandblocker" + File.separator + "config.yml");
	/**
	 * Loaded when the object is built, possibly before onEnable creates the file; cbadd and
	 * onEnable reload it before use.
	 */
	public FileConfiguration ymlconfig = YamlConfiguration.loadConfiguration(config);
	
	@Override
	public void onDisable(){
		
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("cbget")){
			// Returning false makes Bukkit show the command's usage text.
			if (args.length < 1){
				return false;
			}
			// Read fresh from disk; a path with no list prints as "[]".
			sender.sendMessage(YamlConfiguration.loadConfiguration(config).getStringList(args[0]).toString());
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("cbadd")){
			if (args.length < 2){
				return false;
			}
			// For example, "/cbadd Blocked.World.world /fly" appends "/fly" to that world's list.
			// The value is a single argument, so it cannot contain spaces, and any further
			// arguments are ignored.
			cbadd(args[0], args[1]);
			return true;
		}
		return false;
	}
	
	public void cbadd(String x, String y){
		try {
			// Reloads so that edits made since the last load are not overwritten; a failed load
			// returns before anything is saved.
			ymlconfig.load(config);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
			return;
		}
		// No duplicate check is made, so adding the same value twice stores it twice.
		List<String> list = ymlconfig.getStringList(x);
		list.add(y);
		ymlconfig.set(x, list);
		try {
			ymlconfig.save(config);
		} catch (IOException e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onEnable(){
		if(!configfolder.exists()){
			configfolder.mkdir();
			System.out.println("[CommandBlocker] Configfile created!");
		}
		// Defaults are written only when the file is missing; an existing file is left as it is.
		if(!config.exists()){
			try {
				config.createNewFile();
				ymlconfig.load(config);
			} catch (IOException e) {
				e.printStackTrace();
				System.err.println("IOException");
				System.out.println("[CommandBlocker] config.yml failed!");
			} catch (InvalidConfigurationException e) {
				e.printStackTrace();
				System.err.println("InvalidConfigurationException");
				System.out.println("[CommandBlocker] config.yml failed!");
			}
			ymlconfig.set("Message", "[CommandBlocker] This command is blocked!");
			List<String> list = ymlconfig.getStringList("Blocked.Op");
			list.add("Paste here your command");
			List<String> list2 = ymlconfig.getStringList("Blocked.NoOp");
			list2.add("Paste here your command");
			ymlconfig.set("Blocked.Op", list);
			ymlconfig.set("Blocked.NoOp", list2);
			try {
				ymlconfig.save(config);
			} catch (IOException e) {
				e.printStackTrace();
				System.err.println("IOException");
			}
		}
		// Created after the file setup because Listener loads config.yml in its field
		// initializers.
		Listener listener = new Listener();
		getServer().getPluginManager().registerEvents(listener, this);
	}
	

	
}
