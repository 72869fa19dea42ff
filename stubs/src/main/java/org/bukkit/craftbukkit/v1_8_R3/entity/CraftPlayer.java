// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * The server's player, whose handle holds its connection.
 */
public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(new PlayerConnection(this));

	public CraftPlayer(String name, boolean op, Location location) {
		super(name, op, location);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
