// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * A plugin's main class, created once from its jar by the server.
 */
public abstract class JavaPlugin {
	private static final Map<Class<?>, JavaPlugin> enabled = new HashMap<Class<?>, JavaPlugin>();
	private Server server;
	private File jar;
	private File dataFolder;
	private Map<?, ?> description;
	private FileConfiguration config;

	/**
	 * Reads the jar's plugin.yml and creates its main class, whose data folder is
	 * plugins/&lt;name&gt;/ beside the jar.
	 */
	public static JavaPlugin load(Server server, File jar) throws Exception {
		Map<?, ?> description;
		try (JarFile file = new JarFile(jar)) {
			description = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
		}
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		JavaPlugin plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class).newInstance();
		plugin.server = server;
		plugin.jar = jar;
		plugin.description = description;
		plugin.dataFolder = new File(jar.getParentFile(), (String) description.get("name"));
		return plugin;
	}

	/**
	 * The enabled instance of that class.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(enabled.get(clazz));
	}

	public Map<?, ?> getDescription() {
		return description;
	}

	public final void setEnabled(boolean enable) {
		if (enable) {
			enabled.put(getClass(), this);
			onEnable();
		} else {
			onDisable();
			enabled.remove(getClass());
		}
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * The data folder's config.yml, read the first time it is asked for.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	/**
	 * Copies config.yml out of the plugin's jar unless the data folder already holds one.
	 */
	public void saveDefaultConfig() {
		File out = new File(dataFolder, "config.yml");
		if (out.exists()) {
			return;
		}
		try (JarFile file = new JarFile(jar)) {
			dataFolder.mkdirs();
			Files.copy(file.getInputStream(file.getEntry("config.yml")), out.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
