// Stand-in for the Minecraft 1.8.8 server, written from this project's calls; not the server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads the plugins in its folder's plugins/, keeps one world, "world", in memory and takes lines
 * from a console: join &lt;name&gt; [op], &lt;name&gt; /&lt;command&gt; [args], /&lt;command&gt; [args]
 * for the console, &lt;name&gt; click &lt;slot&gt;, stop.
 */
public class Server {
	private final File folder;
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	/**
	 * Each message the console has been sent, in order.
	 */
	public final List<String> console = new ArrayList<String>();
	private final CommandSender consoleSender = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			console.add(message);
			print("console", message);
		}
	};

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.handle(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

	/**
	 * Prints a line that someone sees, without its colour codes.
	 */
	public static void print(String who, String line) {
		System.out.println("[" + who + "] " + line.replaceAll("§.", ""));
	}

	/**
	 * Loads each plugins/*.jar and enables it.
	 */
	public void start() throws Exception {
		File[] jars = new File(folder, "plugins").listFiles();
		if (jars == null) {
			return;
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			if (jar.getName().endsWith(".jar")) {
				JavaPlugin plugin = JavaPlugin.load(this, jar);
				Map<?, ?> declared = (Map<?, ?>) plugin.getDescription().get("commands");
				for (Object command : declared.keySet()) {
					commands.put(command.toString().toLowerCase(), plugin);
				}
				plugins.add(plugin);
				plugin.setEnabled(true);
			}
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.setEnabled(false);
		}
		plugins.clear();
	}

	/**
	 * Runs one console line.
	 */
	public void handle(String line) {
		String[] words = line.split(" +");
		if (line.startsWith("/")) {
			dispatchCommand(consoleSender, line.substring(1));
		} else if (words[0].equals("join") && words.length > 1) {
			join(words[1], words.length > 2 && words[2].equals("op"));
		} else if (players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/")) {
			dispatchCommand(players.get(words[0]), line.substring(line.indexOf('/') + 1));
		} else if (players.containsKey(words[0]) && words.length > 2 && words[1].equals("click")) {
			click(players.get(words[0]), Integer.parseInt(words[2]));
		} else if (!line.isEmpty()) {
			print("server", "Lines: join <name> [op], <name> /<command> [args], /<command> [args], <name> click <slot>, stop");
		}
	}

	/**
	 * A player joins at 0, 64, 0 of the world.
	 */
	public Player join(String name, boolean op) {
		Player player = world.addEntity(new CraftPlayer(name, op, new Location(world, 0, 64, 0)));
		players.put(name, player);
		print("server", name + " joined the game" + (op ? " as an operator" : ""));
		return player;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * Fires a click on a slot of the menu the player has open; null when none is open.
	 */
	public InventoryClickEvent click(Player player, int slot) {
		Inventory menu = player.getOpenInventory();
		if (menu == null) {
			print("server", player.getName() + " has no menu open");
			return null;
		}
		InventoryClickEvent event = new InventoryClickEvent(menu, slot < menu.getSize() ? menu.getItem(slot) : null, player);
		pluginManager.callEvent(event);
		return event;
	}

	/**
	 * Runs the server's gamerule command or a command that a plugin declares.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String name = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (name.equals("gamerule") && args.length == 2) {
			world.setGameRuleValue(args[0], args[1]);
			sender.sendMessage("Game rule " + args[0] + " has been updated to " + args[1]);
		} else if (name.equals("gamerule") && args.length == 1) {
			sender.sendMessage(args[0] + " = " + world.getGameRuleValue(args[0]));
		} else if (commands.containsKey(name)) {
			return commands.get(name).onCommand(sender, new Command(name), words[0], args);
		} else {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return true;
	}

	/**
	 * The loaded worlds, the default world first; here only "world".
	 */
	public List<World> getWorlds() {
		return Arrays.asList(world);
	}

	public CommandSender getConsoleSender() {
		return consoleSender;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}
}
