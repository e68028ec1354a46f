package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, with no worlds, chat or vanilla commands. Run in a server folder,
 * it enables each plugins/*.jar, then takes console lines until "stop" or the end of input:
 * "join <player> [world]", "op <player>", "perm <player> <permission>", "<player> /<command> [args]",
 * or a command that a plugin declares, run by the console.
 */
public class ConsoleServer implements Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = System.out::println;

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, ConsoleServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while (true) {
			String line = in.readLine();
			try {
				if (!server.command(line == null ? "stop" : line.trim())) {
					return;
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Creates the main class that the loader's plugin.yml names, declares its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws IOException, ReflectiveOperationException {
		Map<String, Object> yml;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		JavaPlugin.creating = loader.loadClass((String) yml.get("main"));
		JavaPlugin plugin = (JavaPlugin) JavaPlugin.creating.getDeclaredConstructor().newInstance();
		plugin.init(this, (String) yml.get("name"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
				String usage = entry.getValue() == null ? null : (String) entry.getValue().get("usage");
				commands.put(entry.getKey(), new Command(entry.getKey(), usage, plugin));
			}
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Runs one console line; false after "stop", which disables the plugins. */
	public boolean command(String line) {
		String[] words = line.split(" +");
		if (line.isEmpty()) {
			return true;
		} else if (words[0].equals("stop")) {
			for (JavaPlugin plugin : plugins) {
				plugin.onDisable();
			}
			return false;
		} else if (words[0].equals("join") && words.length > 1) {
			Player player = new Player(words[1], new World(words.length > 2 ? words[2] : "world"));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("op") && words.length == 2 && players.containsKey(words[1])) {
			players.get(words[1]).setOp(true);
		} else if (words[0].equals("perm") && words.length == 3 && players.containsKey(words[1])) {
			players.get(words[1]).addPermission(words[2]);
		} else if (players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/")) {
			Player player = players.get(words[0]);
			String message = line.substring(line.indexOf('/'));
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
			pluginManager.callEvent(event);
			if (!event.isCancelled() && !dispatch(player, message.substring(1))) {
				System.out.println(player.getName() + " ran " + message);
			}
		} else if (!dispatch(console, line)) {
			System.out.println("Unknown command");
		}
		return true;
	}

	/** Runs a declared command for the sender, showing its usage when onCommand returns false. */
	private boolean dispatch(CommandSender sender, String text) {
		String[] words = text.split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			return false;
		}
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (!command.getPlugin().onCommand(sender, command, words[0], args) && command.getUsage() != null) {
			sender.sendMessage(command.getUsage().replaceFirst("<command>", words[0]));
		}
		return true;
	}
}
