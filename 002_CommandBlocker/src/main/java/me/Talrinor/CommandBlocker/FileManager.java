/*
 * Manages text-file block lists under plugins/CommandBlocker: CommandBlocker.txt for non-operators
 * and CommandBlockerOP.txt for operators, one command per line, plus a config.yml holding the
 * block message. auslesen and auslesen2 each create the folder and their file if missing, then
 * print every line to the console. createConfig writes a default Message when config.yml is absent
 * and keeps the plugin configuration in a static field. readconfig must come after it, since it
 * reads that field to fill the static nachricht used by CommandListener.
 */
package me.Talrinor.CommandBlocker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class FileManager extends JavaPlugin {

	/**
	 * The path is relative to the server's working directory, and both text files and config.yml
	 * are built from it.
	 */
	public static String ordner = "plugins/CommandBlocker";
	
	public static File configFile = new File(FileManager.ordner + File.separator + "CommandBlocker.txt");
	public static File configFile3 = new File(FileManager.ordner + File.separator + "CommandBlockerOP.txt");
	
	/**
	 * Loop variables for the two readers; each ends null after its file is read to the end.
	 */
	public String zeile = null;
	public String zeile2 = null;
	
	
	public static String nachricht;
	
	public void auslesen() {
		try {
			if(!configFile.exists()) {
				// mkdirs creates any missing parent folders; without it, createNewFile would throw
				// IOException when the folder does not exist yet.
				new File(ordner).mkdirs();
				configFile.createNewFile();
				System.out.println("[CommandBlocker] File created");
				
			}
			BufferedReader in = new BufferedReader (new FileReader(ordner + File.separator + "CommandBlocker.txt"));
			// An empty file prints nothing, and a blank line prints as an empty entry.
			while((zeile = in.readLine()) != null) {
				System.out.println("[CommandBlocker] Blocked Commands: " + zeile);
			}
			in.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	
	public void auslesen2() {
		try {
			if(!configFile3.exists()) {
				new File(ordner).mkdirs();
				configFile3.createNewFile();
				System.out.println("[CommandBlocker] File for OP created");
				
			}
			BufferedReader in2 = new BufferedReader (new FileReader(ordner + File.separator + "CommandBlockerOP.txt"));
			while((zeile2 = in2.readLine()) != null) {
				System.out.println("[CommandBlocker] Blocked OP Commands: " + zeile2);
			}
			in2.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	
	
	
	private static File configFile2 = new File(FileManager.ordner + File.separator + "config.yml");
	
	/**
	 * Shared static configuration set by createConfig; readconfig dereferences it, so calling
	 * readconfig first throws NullPointerException.
	 */
	private static Configuration config;
    
	   
    private Configuration loadConfig() {
    	
		
		try {
	    	FileConfiguration config = this.getConfig();
	    	this.loadConfig();
	    	return config;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
        
    }
    
    
    public void createConfig() {
		   
    	new File(ordner).mkdirs();
	        if (!configFile2.exists()) {

	            try {
	                System.out.println("[CommandBlocker] Config created!");
	                configFile2.createNewFile();

	                config = this.getConfig();
	                
	                config.set("Message", "[CommandBlocker] This Command is blocked!");
	                this.saveConfig();
	            	
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }

	      // This is assigned on both paths, so readconfig gets a configuration whether or not the
	      // file was just created.
	      config = this.getConfig();
	      System.out.println("[CommandBlocker] Config loaded!");
	   }
    
    public void readconfig() {
    	// Message is null if the key is missing, and CommandListener then shows the text "null".
    	nachricht = config.getString("Message");
		
		
	}
	
}
