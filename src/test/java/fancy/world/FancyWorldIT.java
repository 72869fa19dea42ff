package fancy.world;

import static fancy.world.FancyWorld.prefix;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class FancyWorldIT extends ServerCase {
	static final List<String> DENIED = Collections.singletonList(prefix + "§cYou do not have permission to use this command.");
	
	@Test
	void enablingSavesTheDefaultConfigOnceAndKeepsAnEditedOne() throws Exception {
		start(null);
		assertEquals(prefix + "FancyWorld has been enabled.", server.console.get(0));
		Path config = folder.toPath().resolve("plugins/FancyWorld/config.yml");
		assertTrue(new String(Files.readAllBytes(config), StandardCharsets.UTF_8).contains("max-range: 64"));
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
}
