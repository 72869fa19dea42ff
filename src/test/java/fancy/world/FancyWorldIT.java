/*
 * Drives the packaged plugin through console lines and checks what the console and each player are
 * sent. Players join through "join" lines, where "op" makes an operator. run returns only what one
 * player saw while its lines ran. A test that passes a config to start has config.yml written
 * before the plugin is enabled.
 */
package fancy.world;

import static fancy.world.FancyWorld.prefix;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class FancyWorldIT extends ServerCase {
	/**
	 * The refusal that non-operators get; MenuIT compares against it too.
	 */
	static final List<String> DENIED = Collections.singletonList(prefix + "§cYou do not have permission to use this command.");
	
	@Test
	void enablingSavesTheDefaultConfigOnceAndKeepsAnEditedOne() throws Exception {
		start(null);
		assertEquals(prefix + "FancyWorld has been enabled.", server.console.get(0));
		Path config = folder.toPath().resolve("plugins/FancyWorld/config.yml");
		assertTrue(new String(Files.readAllBytes(config), StandardCharsets.UTF_8).contains("max-range: 64"));
		// The second start writes the edited file before enabling, and it must read back
		// unchanged, so the plugin may not overwrite an existing config. The @AfterEach stop
		// closes this second server.
		server.stop();
		start("biome:\n  max-range: 40\n");
		assertEquals("biome:\n  max-range: 40\n", new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
	}
	
	@Test
	void fancyworldAloneShowsTheHelp() throws Exception {
		start(null);
		server.handle("join Alex");
		List<String> help = run("Alex", "Alex /fancyworld");
		assertEquals(8, help.size());
		assertEquals("§9/fancyworld setbiome <biome> [radius] -§e Set the biome.", help.get(6));
	}
	
	@Test
	void gcBiomeAndBiomesAnswerAnOperatorAndRefuseOthers() throws Exception {
		start(null);
		server.handle("join Steve op");
		server.handle("join Alex");
		// Steve joined with "op" and Alex without, so the same three subcommands answer one and
		// refuse the other.
		assertEquals(Arrays.asList(prefix + "Attempting to free RAM allocated to your server..."), run("Steve", "Steve /fancyworld gc"));
		assertEquals(Arrays.asList(prefix + "Your current biome is PLAINS."), run("Steve", "Steve /fancyworld biome"));
		List<String> biomes = run("Steve", "Steve /fancyworld biomes");
		assertEquals(prefix + "Current biomes: ", biomes.get(0));
		assertTrue(biomes.get(1).startsWith("§eocean§a, §eplains§a, "));
		for (String sub : new String[] {"gc", "biome", "biomes"}) {
			assertEquals(DENIED, run("Alex", "Alex /fancyworld " + sub));
		}
	}
	
	@Test
	void theConsoleIsToldOnlyPlayersMayUseTheCommand() throws Exception {
		start(null);
		server.handle("/fancyworld biome");
		assertEquals(prefix + "Currently players are only allowed to send this command.", server.console.get(server.console.size() - 1));
	}
	
	@Test
	void setbiomeChangesTheBiomeAndSendsEachChunkOnceToEachPlayer() throws Exception {
		start(null);
		server.handle("join Steve op");
		server.handle("join Alex");
		// No radius gives 32 blocks, as the message shows. From Steve's spot at 0, 64, 0 that
		// spans -32 to 32, and x >> 4 in Block.getChunk turns that into chunks -2 to 2, five by
		// five, which matches the 25 expected below.
		List<String> steve = run("Steve", "Steve /fancyworld setbiome desert");
		// Taking off the success line leaves only chunk packets, so Steve's list can be checked
		// like Alex's.
		assertEquals(prefix + "§eThe biome has been changed to§3 desert§e within the radius of§3 32§e blocks.", steve.remove(steve.size() - 1));
		for (List<String> seen : Arrays.asList(steve, server.getPlayer("Alex").seen)) {
			assertEquals(25, seen.size());
			// Equal sizes mean no chunk is sent twice. Alex's whole list is checked, so the
			// non-operator sees these 25 lines and nothing else.
			assertEquals(25, new HashSet<String>(seen).size());
			assertTrue(seen.get(0).startsWith("is sent chunk "));
		}
		assertEquals(Arrays.asList(prefix + "Your current biome is DESERT."), run("Steve", "Steve /fancyworld biome"));
	}
	
	@Test
	void setbiomeRefusesUnknownAndWhollyListedBiomesOnly() throws Exception {
		// One comma-separated, mixed-case string. The checks below expect case to be ignored and
		// whole entries matched, so ocean, a part of Deep_Ocean, stays allowed.
		start("biome:\n  max-range: 64\n  banned-biomes: 'Deep_Ocean, hell'\n");
		server.handle("join Steve op");
		assertEquals(Arrays.asList(prefix + "§cThat biome does not exist. Try using§e /fancyworld biomes§c for help!"), run("Steve", "Steve /fancyworld setbiome nowhere"));
		for (String line : new String[] {"Steve /fancyworld setbiome deep_ocean", "Steve /fancyworld setbiome DEEP_OCEAN 1"}) {
			assertEquals(Arrays.asList(prefix + "§cSorry, that biome has been banned by an operator."), run("Steve", line));
		}
		for (String line : new String[] {"Steve /fancyworld setbiome ocean", "Steve /fancyworld setbiome ocean 1"}) {
			List<String> seen = run("Steve", line);
			assertTrue(seen.get(seen.size() - 1).contains("changed to§3 ocean"));
		}
	}
	
	@Test
	void setbiomeWithARadiusKeepsWithinMaxRange() throws Exception {
		start("biome:\n  max-range: 5\n  banned-biomes: ''\n");
		server.handle("join Steve op");
		server.handle("join Alex");
		// A radius equal to max-range is accepted, and the biome is read back in the same run
		// call, so the last line seen answers "biome".
		List<String> seen = run("Steve", "Steve /fancyworld setbiome forest 5", "Steve /fancyworld biome");
		assertEquals(prefix + "Your current biome is FOREST.", seen.get(seen.size() - 1));
		// One above the maximum is refused, and a word that is no integer is echoed back.
		assertEquals(Arrays.asList(prefix + "§cThat number is too high! Max: 5"), run("Steve", "Steve /fancyworld setbiome plains 6"));
		assertEquals(Arrays.asList(prefix + "§cfive needs to be a number! Max number: 5"), run("Steve", "Steve /fancyworld setbiome plains five"));
		assertEquals(DENIED, run("Alex", "Alex /fancyworld setbiome desert 2"));
	}
}
