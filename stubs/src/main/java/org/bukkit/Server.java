// Stand-in Bukkit server: loads one plug-in and plays one player by typed lines (README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface, this is a class whose run method loads one plug-in
 * jar and enables it. It then reads typed lines until "stop" or end of input, passing /commands to
 * onCommand and turning op, give and place into player changes and a BlockPlaceEvent, then
 * disables the plug-in.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		run(new File(args[0]), new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	@SuppressWarnings("unchecked")
	public static void run(File jar, BufferedReader in, PrintStream out) throws Exception {
		Server server = Bukkit.server = new Server();
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin.loadingDescription = new PluginDescriptionFile((String) yml.get("name"), (String) yml.get("version"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Map<String, Command> commands = new HashMap<String, Command>();
		for (Map.Entry<String, Map<String, Object>> e : ((Map<String, Map<String, Object>>) yml.get("commands")).entrySet()) {
			Command command = new Command((String) e.getValue().get("usage"));
			commands.put(e.getKey().toLowerCase(), command);
			for (String alias : (List<String>) e.getValue().get("aliases"))
				commands.put(alias.toLowerCase(), command);
		}
		Player player = new Player(out);
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			try {
				if (words[0].startsWith("/")) {
					String label = words[0].substring(1);
					Command command = commands.get(label.toLowerCase());
					if (command == null)
						out.println("Unknown command");
					else if (!plugin.onCommand(player, command, label, Arrays.copyOfRange(words, 1, words.length)))
						player.sendMessage(command.getUsage().replace("<command>", label));
				} else if (words[0].equals("op") || words[0].equals("deop")) {
					player.setOp(words[0].equals("op"));
				} else if (words[0].equals("give")) {
					player.getInventory().addItem(new ItemStack(Material.valueOf(words[1].toUpperCase())));
				} else if (words[0].equals("place") && player.getItemInHand() == null) {
					out.println("Nothing in hand");
				} else if (words[0].equals("place")) {
					Block block = new Block(player.getItemInHand().getType());
					server.pluginManager.callEvent(new BlockPlaceEvent(block, player));
					out.println(block.getType() + ":" + block.getData());
					player.getInventory().setItem(0, null);
				} else {
					out.println("Unknown command");
				}
			} catch (Exception e) {
				e.printStackTrace(out);
			}
		}
		plugin.onDisable();
		loader.close();
	}
}
