/*
 * Blocks commands by cancelling PlayerCommandPreprocessEvent when the typed message matches an
 * entry in config.yml. The lists checked are Blocked.NoOp or Blocked.Op (chosen by operator
 * status), then Blocked.Player.<name> and Blocked.World.<world>. On join it reloads the file, adds
 * a placeholder entry to the player's own list and saves it. Command checks reread the file each
 * time, but the reply text comes from the yml field, which is loaded when the object is built and
 * refreshed on joins.
 */
package me.Talrinor.CommandBlocker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Listener implements org.bukkit.event.Listener{
	/**
	 * The path is relative to the server's working directory and is the same file that main
	 * creates and edits.
	 */
	public File config = new File("."+ File.separator + "plugins" + File.separator + "commandblocker" + File.separator + "config.yml");
	/**
	 * Loaded once when the object is built; onPlayerJoin reloads it, and every blocked reply reads
	 * Message from here.
	 */
	public FileConfiguration yml = YamlConfiguration.loadConfiguration(config);

	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event) {
		// Reloads first so that entries added by cbadd or edited by hand are kept when the
		// player's list is saved; on a failed load it returns without writing.
		try {
			yml.load(config);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
			return;
		}
	       
		// Tests the list's string form, so the placeholder counts as present even inside a longer
		// entry; the entry is added and saved only while it is absent.
		if(!yml.getStringList("Blocked.Player." + event.getPlayer().getName()).toString().contains("Paste here your command")){
			List<String> list = yml.getStringList("Blocked.Player." + event.getPlayer().getName());
			list.add("Paste here your command");
			yml.set("Blocked.Player."+ event.getPlayer().getName(), list);
			event.getPlayer().sendMessage("[CommandBlocker] Welcome!");
			try {
				yml.save(config);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.LOW)
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event){
		if(!event.getPlayer().isOp()){
			// The file is reread for every command, so edits apply at once without reloading the
			// plugin.
			for(String cmd : YamlConfiguration.loadConfiguration(config).getStringList("Blocked.NoOp")){
				// This is a substring match anywhere in the message: the entry "/fly" cancels both
				// "/fly" and "/fly on".
				if(event.getMessage().contains(cmd)){
					event.setCancelled(true);
					event.getPlayer().sendMessage(yml.getString("Message"));
				}
				if(cmd.contains("*")){
					// "*" is a wildcard between a required prefix and suffix
					String[] s = cmd.split("\\*", -1);
					// For example, "/give * diamond" splits into "/give " and " diamond", so
					// "/give Steve diamond" is cancelled. The -1 limit keeps a trailing empty
					// part, so "/tp*" yields "/tp" and "", and any message starting with "/tp"
					// matches.
					if(event.getMessage().startsWith(s[0])){
						if(event.getMessage().endsWith(s[1])){
							event.setCancelled(true);
							event.getPlayer().sendMessage(yml.getString("Message"));
						}
					}
				}
			}
		}
		// Runs independently of the block above, but only one of the two branches can apply to a
		// given player.
		if(event.getPlayer().isOp()){
			for(String cmd : YamlConfiguration.loadConfiguration(config).getStringList("Blocked.Op")){
				if(event.getMessage().contains(cmd)){
					event.setCancelled(true);
					event.getPlayer().sendMessage(yml.getString("Message"));
				}
				if(cmd.contains("*")){
					String[] s = cmd.split("\\*", -1);
					if(event.getMessage().startsWith(s[0])){
						if(event.getMessage().endsWith(s[1])){
							event.setCancelled(true);
							event.getPlayer().sendMessage(yml.getString("Message"));
						}
					}
				}
			}
		}
		// Checked for every player, operator or not, and keyed by the exact player name.
		for(String cmd : YamlConfiguration.loadConfiguration(config).getStringList("Blocked.Player." + event.getPlayer().getName())){
			if(event.getMessage().contains(cmd)){
				event.setCancelled(true);
				event.getPlayer().sendMessage(yml.getString("Message"));
			}
			if(cmd.contains("*")){
				String[] s = cmd.split("\\*", -1);
				if(event.getMessage().startsWith(s[0])){
					if(event.getMessage().endsWith(s[1])){
						event.setCancelled(true);
						event.getPlayer().sendMessage(yml.getString("Message"));
					}
				}
			}
		}
		// Keyed by the name of the world the player is currently in.
		for(String cmd : YamlConfiguration.loadConfiguration(config).getStringList("Blocked.World." + event.getPlayer().getWorld().getName())){
			if(event.getMessage().contains(cmd)){
				event.setCancelled(true);
				event.getPlayer().sendMessage(yml.getString("Message"));
			}
			if(cmd.contains("*")){
				String[] s = cmd.split("\\*", -1);
				if(event.getMessage().startsWith(s[0])){
					if(event.getMessage().endsWith(s[1])){
						event.setCancelled(true);
						event.getPlayer().sendMessage(yml.getString("Message"));
					}
				}
			}
		}
	}
}
