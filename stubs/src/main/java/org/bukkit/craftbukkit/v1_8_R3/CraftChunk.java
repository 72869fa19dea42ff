// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Chunk;

/**
 * The server's chunk. The world is all in memory, so a chunk unloads and loads back unchanged.
 */
public class CraftChunk implements Chunk {
	private final net.minecraft.server.v1_8_R3.Chunk handle;

	public CraftChunk(int x, int z) {
		handle = new net.minecraft.server.v1_8_R3.Chunk(x, z);
	}

	public net.minecraft.server.v1_8_R3.Chunk getHandle() {
		return handle;
	}

	@Override
	public boolean unload(boolean save) {
		return true;
	}

	@Override
	public boolean load() {
		return true;
	}
}
