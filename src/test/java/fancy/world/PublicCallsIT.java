/*
 * Calls EntityHandler.killAll and Terrain.removeAll straight from the test rather than through a
 * command, then checks what the player saw and what the world still holds. fill gives each kill
 * test a player plus five mobs, six entities in all. types lists them in the world's order, with
 * the player first since it was added first.
 */
package fancy.world;

import static fancy.world.FancyWorld.prefix;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PublicCallsIT extends ServerCase {
	
	/**
	 * Starts the server with that config and a player in a world holding two zombies, two cows and
	 * a villager.
	 */
	Player fill(String config) throws Exception {
		start(config);
		Player steve = server.join("Steve", true);
		for (EntityType type : new EntityType[] {EntityType.ZOMBIE, EntityType.COW, EntityType.ZOMBIE, EntityType.COW, EntityType.VILLAGER}) {
			steve.getWorld().spawnEntity(new Location(steve.getWorld(), 3, 64, 3), type);
		}
		return steve;
	}
	
	List<EntityType> types(World world) {
		List<EntityType> types = new ArrayList<EntityType>();
		for (Entity e : world.getEntities()) {
			types.add(e.getType());
		}
		return types;
	}
	
	@Test
	void killAllKeepsPlayersAndListedTypesAndStopsAtTheMax() throws Exception {
		// Four of the five mobs may be killed. max-entity-kill 3 lets the first call take three
		// and the second the one left, while the villager survives though the config spells it
		// Villager.
		Player steve = fill("entity:\n  max-entity-kill: 3\n  do-not-kill:\n  - Villager\n");
		EntityHandler.killAll(steve);
		EntityHandler.killAll(steve);
		assertEquals(Arrays.asList(prefix + "§33§e entities have been removed from this world.", prefix + "§31§e entities have been removed from this world."), steve.seen);
		assertEquals(Arrays.asList(EntityType.PLAYER, EntityType.VILLAGER), types(steve.getWorld()));
	}
	
	@Test
	void killAllWithoutMaxEntityKillReportsTheConfigErrorAndRemovesNothing() throws Exception {
		// Without max-entity-kill the call must stop at a config error, leaving all six entities.
		Player steve = fill("entity:\n  do-not-kill:\n  - villager\n");
		EntityHandler.killAll(steve);
		assertEquals(Arrays.asList(prefix + "§cThere is an error in your config.yml. Try re-creating it."), steve.seen);
		assertEquals(6, steve.getWorld().getEntities().size());
	}
	
	@Test
	void killAllOfATypeRemovesOnlyThatType() throws Exception {
		Player steve = fill(null);
		// A null config leaves the plugin's default in place; only the two cows go.
		EntityHandler.killAll(steve, EntityType.COW);
		assertEquals(Arrays.asList(prefix + "§32§e entities have been removed from this world."), steve.seen);
		assertEquals(Arrays.asList(EntityType.PLAYER, EntityType.ZOMBIE, EntityType.ZOMBIE, EntityType.VILLAGER), types(steve.getWorld()));
	}
	
	@Test
	void removeAllClearsTheCubeAroundTheLocation() throws Exception {
		start(null);
		Player steve = server.join("Steve", true);
		World world = steve.getWorld();
		for (int y = 62; y <= 66; y++) {
			world.getBlockAt(5, y, 5).setType(Material.DIRT);
			world.getBlockAt(6, y, 6).setType(Material.DIRT);
		}
		// Radius 1 around block 5, 64, 5 gives x and z from 4 to 6 and y from 63 to 65, 27 blocks.
		// The count includes air blocks, since only six were dirt, and y 62 and 66 lie outside the
		// cube.
		Terrain.removeAll(steve, new Location(world, 5.5, 64, 5.5), 1);
		assertEquals(Arrays.asList(prefix + "All blocks have been removed. Total blocks removed:§3 27§e."), steve.seen);
		for (int y = 62; y <= 66; y++) {
			Material expected = y == 62 || y == 66 ? Material.DIRT : Material.AIR;
			assertEquals(expected, world.getBlockAt(5, y, 5).getType());
			assertEquals(expected, world.getBlockAt(6, y, 6).getType());
		}
	}
}
