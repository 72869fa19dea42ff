// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit;

public enum Material {
	AIR, DIRT, SAPLING, WATER_BUCKET, BONE, ARROW, MOB_SPAWNER, COMMAND, BLAZE_POWDER, FIREWORK_CHARGE, WATCH
}
