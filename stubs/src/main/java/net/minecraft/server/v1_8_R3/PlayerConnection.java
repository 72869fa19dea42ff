// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

/**
 * A player's connection; each packet sent is shown to the player.
 */
public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		player.see("is sent " + packet);
	}
}
