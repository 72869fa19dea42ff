// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * One block position of a world; its biome is its column's.
 */
public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Biome getBiome() {
		return world.getBiome(x, z);
	}

	public void setBiome(Biome biome) {
		world.setBiome(x, z, biome);
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	public Chunk getChunk() {
		return world.getChunkAt(x >> 4, z >> 4);
	}
}
