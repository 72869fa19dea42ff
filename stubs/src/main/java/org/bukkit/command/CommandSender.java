// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
