// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftChunk;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * A world held in memory: each column's biome, the blocks that are not air, its chunks, entities,
 * game rules and weather.
 */
public class World {
	private final String name;
	private final Map<Long, Biome> biomes = new HashMap<Long, Biome>();
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
	private final List<Entity> entities = new ArrayList<Entity>();
	private final Map<String, String> gameRules = new HashMap<String, String>();
	private boolean storm, thundering;

	public World(String name) {
		this.name = name;
		// Only these six rules start set, each "true". A server world has more, keepInventory
		// among them, and for those getGameRuleValue gives null here.
		for (String rule : new String[] {"doFireTick", "doMobSpawning", "doMobLoot", "commandBlockOutput", "doDaylightCycle", "doTileDrops"}) {
			gameRules.put(rule, "true");
		}
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	/**
	 * The same chunk object each time for the same chunk coordinates.
	 */
	public Chunk getChunkAt(int x, int z) {
		Long key = column(x, z);
		if (!chunks.containsKey(key)) {
			chunks.put(key, new CraftChunk(x, z));
		}
		return chunks.get(key);
	}

	/**
	 * The biome of the column at x, z; every column starts as plains.
	 */
	public Biome getBiome(int x, int z) {
		Biome biome = biomes.get(column(x, z));
		return biome == null ? Biome.PLAINS : biome;
	}

	public void setBiome(int x, int z, Biome biome) {
		biomes.put(column(x, z), biome);
	}

	public Material getType(int x, int y, int z) {
		Material type = blocks.get(block(x, y, z));
		return type == null ? Material.AIR : type;
	}

	public void setType(int x, int y, int z, Material type) {
		if (type == Material.AIR) {
			blocks.remove(block(x, y, z));
		} else {
			blocks.put(block(x, y, z), type);
		}
	}

	private static long column(int x, int z) {
		return ((long) x << 32) | (z & 0xffffffffL);
	}

	private static String block(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	/**
	 * A new list each time, players included.
	 */
	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();
		for (Entity e : entities) {
			if (e instanceof Player) {
				players.add((Player) e);
			}
		}
		return players;
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		return addEntity(new Entity(type, loc));
	}

	public <T extends Entity> T addEntity(T entity) {
		entities.add(entity);
		return entity;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public String getGameRuleValue(String rule) {
		return gameRules.get(rule);
	}

	/**
	 * Takes any rule name and returns true, whereas CraftBukkit returns false for a name that is
	 * not a game rule.
	 */
	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		Server.print(name, "game rule " + rule + " is now " + value);
		return true;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
		Server.print(name, "storm " + storm + ", thundering " + thundering);
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
		Server.print(name, "storm " + storm + ", thundering " + thundering);
	}
}
