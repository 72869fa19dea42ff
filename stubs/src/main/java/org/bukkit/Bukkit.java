// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * Static access to the running server.
 */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static List<World> getWorlds() {
		return server.getWorlds();
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}
}
