// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package net.minecraft.server.v1_8_R3;

/**
 * Carries a chunk's sections, those whose bit is set in the mask, to a player.
 */
public class PacketPlayOutMapChunk implements Packet {
	private final Chunk chunk;
	private final int mask;

	public PacketPlayOutMapChunk(Chunk chunk, boolean full, int mask) {
		this.chunk = chunk;
		this.mask = mask;
	}

	@Override
	public String toString() {
		return "chunk " + chunk.locX + ", " + chunk.locZ + " (sections " + Integer.toHexString(mask) + ")";
	}
}
