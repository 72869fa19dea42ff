/*
 * Edits terrain around a location for a player's command. changeBiome sets the biome on every
 * block in a square column around loc1 and collects the chunks it touched. It then pushes those
 * chunks to each player in the world by building map-chunk packets through reflection on the
 * server's v1_8_R3 internals, and unloads and reloads each chunk. removeAll sets every block in a
 * cube around the location to air and reports the count.
 */
package fancy.world;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutMapChunk;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftChunk;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Terrain {
	
	@SuppressWarnings("deprecation")
	public static void changeBiome(Player p, Location loc1, int radius, Biome biome) {
		try {
			
			// The region runs from y 0 to 256 and radius blocks each way in x and z, so radius 32
			// gives a 65 by 65 column.
			List<Block> blocks = FancyUtils.blocksFromTwoPoints(new Location(loc1.getWorld(), loc1.getBlockX() + radius, 256, loc1.getBlockZ() + radius), new Location(loc1.getWorld(), loc1.getBlockX() - radius, 0, loc1.getBlockZ() - radius));
			List<Chunk> chunks = new ArrayList<Chunk>();
			for (Block b : blocks) {
				b.setBiome(biome);
				// The list keeps each chunk only once, so each is resent once per player.
				if (!chunks.contains(b.getChunk())) {
					chunks.add(b.getChunk());
				}
			}
			
			// resend every changed chunk to each player in the world so the new biome shows
			for (Player current : p.getWorld().getPlayers()) {
				for (Chunk chunk : chunks) {
					CraftPlayer cp = (CraftPlayer) current;
					CraftChunk cchunk = (CraftChunk) chunk;
					Constructor<?> constructor = PacketPlayOutMapChunk.class.getConstructor(net.minecraft.server.v1_8_R3.Chunk.class, boolean.class, int.class);
					Method handle = cp.getClass().getMethod("getHandle");
					Method chunkHandle = cchunk.getClass().getMethod("getHandle");
					Object entityPlayer = handle.invoke(current);
					Object c = chunkHandle.invoke(chunk);
					Object conn = EntityPlayer.class.getField("playerConnection").get(entityPlayer);
					Object packet = constructor.newInstance(c, true, 65535);
					PlayerConnection.class.getMethod("sendPacket", Packet.class).invoke(conn, packet);
					// Unloading with true saves the chunk before it is loaded again; this sits
					// inside the per-player loop, so each chunk is cycled once for every player in
					// the world.
					chunk.unload(true);
					chunk.load();
				}
				
			}
			
			
			
			p.sendMessage(FancyWorld.prefix + "§eThe biome has been changed to§3 " + biome.name().toLowerCase() + "§e within the radius of§3 " + radius + "§e blocks.");
		} catch (Exception e) {
			p.sendMessage(FancyWorld.prefix + "§cAnd error occured when using the command. Stack trace printed in consol.");
			p.sendMessage("§4ERROR:§c " + e.getLocalizedMessage());
			e.printStackTrace();
			return;
		}
	}
	
	/**
	 * Sets the cube of 2*radius+1 blocks a side centred on loc1 to air. The count is the number of
	 * blocks in that cube.
	 */
	public static void removeAll(Player p, Location loc1, int radius) {
		List<Block> blocks = FancyUtils.blocksFromTwoPoints(new Location(loc1.getWorld(), loc1.getBlockX() + radius, loc1.getBlockY() + radius, loc1.getBlockZ() + radius), new Location(loc1.getWorld(), loc1.getBlockX() - radius, loc1.getBlockY() - radius, loc1.getBlockZ() - radius));
		int totalblocks = 0;
		for (Block b : blocks) {
			b.setType(Material.AIR);
			// The count rises once per block, so it equals the number of blocks in the list.
			totalblocks++;
		}
		p.sendMessage(FancyWorld.prefix + "All blocks have been removed. Total blocks removed:§3 " + totalblocks + "§e.");
	}

}
