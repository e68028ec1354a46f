/*
 * Holds the plugin's file paths and shared settings, creating plugins/CommandBlocker with an empty
 * command list and a config.yml whose Message defaults to a blocked-command notice, then loading
 * that config into a static field. createConfig must run before readconfig, which copies Message
 * into the static nachricht that the listener sends.
 */
package me.Talrinor.CommandBlocker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.bukkit.util.config.Configuration;

public class FileManager {
	public static String ordner = "plugins/CommandBlocker";
	public static File configFile = new File(ordner + File.separator + "CommandBlocker.txt");
	public String zeile = null;
	public static String nachricht;

	/**
	 * Creates the list file when it is absent, then logs each stored line; it only reports, since
	 * the listener rereads the file itself.
	 */
	public void auslesen() {
		   try {
			  if(!configFile.exists()) {
			  	new File(ordner).mkdirs();
				configFile.createNewFile();
				
				System.out.println("[CommandBlocker] File created");
			  }
		          BufferedReader in = new BufferedReader(new FileReader(ordner + File.separator + "CommandBlocker.txt"));
		          while((zeile = in.readLine()) != null) {
		        	  System.out.println("[CommandBlocker] Blocked Commands: " + zeile);
		      	  }
		          in.close();
		      } catch (IOException e) {
		          e.printStackTrace();
		      }
		
	}
	
	//Config
	private static File configFile2 = new File(ordner + File.separator + "config.yml");
	  private static Configuration config;
	
	  /**
	   * Returns null when loading fails, which leaves config null for readconfig.
	   */
	  private Configuration loadConfig() {
	    try
	    {
	      Configuration configuration = new Configuration(configFile2);
	      configuration.load();
	      return configuration;
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    return null;
	  }
	  
	  public void createConfig() {
	  new File(ordner).mkdirs();
	      if (!configFile2.exists()) {
	        try {
	          System.out.println("[CommandBlocker] Config created!");
	          configFile2.createNewFile();
	          config = loadConfig();
	          config.setProperty("Message", "[CommandBlocker] This Command is blocked!");
	          config.save();
	        } catch (Exception e) {
	          e.printStackTrace();
	        }
	      }
	    config = loadConfig();
	    System.out.println("[CommandBlocker] Config loaded!");
	  }
	  
	  
	  public void readconfig(){
		  // Throws NullPointerException if createConfig has not set config first.
		  nachricht = config.getString("Message");
	  }
}
