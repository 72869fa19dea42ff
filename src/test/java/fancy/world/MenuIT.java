/*
 * Checks the plugin's editor menus: the edit command opens the editor, its buttons open the
 * weather and gamerule menus, and clicks there change the world. Every click fired must come back
 * cancelled. Steve joins as an operator before each test through server.join, which hands back the
 * Player directly.
 */
package fancy.world;

import static fancy.world.FancyWorld.prefix;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuIT extends ServerCase {
	Player steve;
	
	@BeforeEach
	void join() throws Exception {
		start(null);
		steve = server.join("Steve", true);
	}
	
	/**
	 * The player opens the editor, clicks the button that leads to a menu, then a slot of that menu.
	 */
	void click(Player player, int menu, int slot) {
		// Dispatched directly rather than as a console line, so it also works for a player the
		// server does not list, like Nia below.
		server.dispatchCommand(player, "fancyworld edit");
		assertTrue(server.click(player, menu).isCancelled());
		assertTrue(server.click(player, slot).isCancelled());
	}
	
	@Test
	void editOpensTheEditorWhoseButtonsLeadToTheMenus() {
		server.join("Alex", false);
		assertEquals(FancyWorldIT.DENIED, run("Alex", "Alex /fancyworld edit"));
		assertEquals(Arrays.asList("opens menu §0FancyWorld Editor", "  slot 10: §aWeather Editor"), run("Steve", "Steve /fancyworld edit").subList(0, 2));
		// Slot 10 leads to the weather menu, 13 to the gamerules, and 31 closes the editor,
		// leaving no menu open.
		assertTrue(server.click(steve, 10).isCancelled());
		assertEquals("§0FancyWorld Weather", steve.getOpenInventory().getName());
		server.handle("Steve /fancyworld edit");
		assertTrue(server.click(steve, 13).isCancelled());
		assertEquals("§0FancyWorld Gamerule", steve.getOpenInventory().getName());
		server.handle("Steve /fancyworld edit");
		assertTrue(server.click(steve, 31).isCancelled());
		assertNull(steve.getOpenInventory());
	}
	
	@Test
	void rainingAfterStormyEndsTheThunder() {
		World world = steve.getWorld();
		click(steve, 10, 13);
		assertTrue(world.hasStorm() && world.isThundering());
		// Slot 13 made it stormy; raining at slot 10 must keep the storm but end the thunder, and
		// slot 16 then clears both and closes the menu.
		click(steve, 10, 10);
		assertTrue(world.hasStorm() && !world.isThundering());
		assertTrue(steve.seen.contains(prefix + "Weather has been set to§a raining§e."));
		click(steve, 10, 16);
		assertTrue(!world.hasStorm() && !world.isThundering());
		assertNull(steve.getOpenInventory());
	}
	
	@Test
	void gameruleButtonsFlipTheirRuleAndSetOneThatIsNotABooleanToTrue() {
		String[] rules = {"doFireTick", "doMobSpawning", "doMobLoot", "commandBlockOutput", "doDaylightCycle", "doTileDrops"};
		for (int i = 0; i < rules.length; i++) {
			for (String value : new String[] {"false", "true"}) {
				// Slots 10 to 15 hold the array's rules in order, and each starts "true" in a new
				// world, so the first click gives "false" and the second "true".
				click(steve, 13, 10 + i);
				assertEquals(value, steve.getWorld().getGameRuleValue(rules[i]));
				assertTrue(steve.seen.contains(prefix + "The gamerule§3 " + rules[i] + "§e has been set to§3 " + value + "§e."));
			}
		}
		// The server's gamerule command stores any value, so doFireTick becomes "maybe"; a click
		// must then turn it to "true".
		server.handle("/gamerule doFireTick maybe");
		click(steve, 13, 10);
		assertEquals("true", steve.getWorld().getGameRuleValue("doFireTick"));
		// The console's gamerule command changes the default world, wherever the player stands.
		World nether = new World("world_nether");
		// Nia is added straight to a world the server does not list, so no console line can reach
		// her. Her clicks start from the "true" set above.
		Player nia = nether.addEntity(new CraftPlayer("Nia", true, new Location(nether, 0, 64, 0)));
		for (String value : new String[] {"false", "true"}) {
			click(nia, 13, 10);
			assertEquals(value, steve.getWorld().getGameRuleValue("doFireTick"));
			assertTrue(nia.seen.contains(prefix + "The gamerule§3 doFireTick§e has been set to§3 " + value + "§e."));
		}
	}
}
