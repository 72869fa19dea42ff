// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit;

/**
 * A 16 by 16 column section of a world.
 */
public interface Chunk {
	boolean unload(boolean save);

	boolean load();
}
