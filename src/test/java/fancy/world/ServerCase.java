package fancy.world;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the stand-in server in a new folder with the packaged plugin in its plugins/.
 */
abstract class ServerCase {
	@TempDir
	File folder;
	Server server;
	
	/**
	 * Starts the server, first writing plugins/FancyWorld/config.yml unless config is null.
	 */
	void start(String config) throws Exception {
		File plugins = new File(folder, "plugins/FancyWorld");
		plugins.mkdirs();
		Files.copy(Paths.get("target/FancyWorld.jar"), new File(folder, "plugins/FancyWorld.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
		if (config != null) {
			Files.write(new File(plugins, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		server = new Server(folder);
		server.start();
	}
	
	@AfterEach
	void stop() {
		server.stop();
	}
	
	/**
	 * Runs console lines and returns what the player saw meanwhile.
	 */
	List<String> run(String player, String... lines) {
		Player p = server.getPlayer(player);
		int from = p.seen.size();
		for (String line : lines) {
			server.handle(line);
		}
		return new ArrayList<String>(p.seen.subList(from, p.seen.size()));
	}
}
