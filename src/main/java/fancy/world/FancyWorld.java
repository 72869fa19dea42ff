/*
 * Plugin entry point and handler for /fancyworld. On enable it creates the data folder, writes the
 * bundled config.yml when none exists, and registers the three inventory listeners together with
 * six permission nodes. onCommand accepts only players and chooses a subcommand by argument count,
 * then by the first argument: edit, gc, biome and biomes take one argument, and setbiome takes two
 * or three. setbiome checks the biome name and the banned-biomes setting before handing the work
 * to Terrain.changeBiome. The static prefix and configContains are shared with the other classes
 * in the package.
 */
package fancy.world;

import fancy.world.command.Help;
import fancy.world.inv.GameruleInv;
import fancy.world.inv.HubInv;
import fancy.world.inv.WeatherInv;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.block.Biome;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class FancyWorld extends JavaPlugin implements Listener {
	
	/**
	 * Prefix for every player and console message in the package; the § pairs are chat colour
	 * codes.
	 */
	public static String prefix = "§9[§bFancyWorld§9]§e ";
	
	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "FancyWorld has been enabled.");
		// The folder is created before the config file is checked, and the default file is written
		// only if config.yml is absent, so edits an admin makes are kept.
		if (!getDataFolder().exists())
			getDataFolder().mkdir();
		File config = new File(getDataFolder(), "config.yml");
		if (!config.exists())
			saveDefaultConfig();
		register(this,
				new HubInv(),
				new WeatherInv(),
				new GameruleInv());
	}

	/**
	 * Besides registering each listener, this adds the permission nodes on every call, so it
	 * should run only once; Bukkit's plugin manager rejects a permission name that is already
	 * defined.
	 */
	public void register(Listener... lis) {
		for (Listener l : lis) {
			getServer().getPluginManager().registerEvents(l, this);
		}
		Permission[] perms = new Permission[] {
				new Permission("fancy.world.command.edit"),
				new Permission("fancy.world.command.biome"),
				new Permission("fancy.world.command.biomes"),
				new Permission("fancy.world.command.setbiome"),
				new Permission("fancy.world.command.setbiome.radius"),
				new Permission("fancy.world.command.gc"),
		};
		for (Permission perm : perms) {
			getServer().getPluginManager().addPermission(perm);
		}
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "FancyWorld has been disbaled.");
	}
	
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String str, String[] args) {
		// Console and command-block senders get only a notice; nothing runs for them.
		if (s instanceof Player) {
			Player p = (Player) s;
			if (cmd.getName().equalsIgnoreCase("fancyworld")) {
				if (args.length == 0) {
					Help.sendHelpMessage(p);
				} else if (args.length == 1) {
					// The one-argument cases are separate ifs rather than else-ifs; an
					// unrecognised word matches none of them and produces no reply.
					if (args[0].equalsIgnoreCase("edit")) {
						if (p.hasPermission("fancy.world.command.edit")) {
							p.openInventory(HubInv.inventory());
							p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1.0F, 1.0F);
							p.updateInventory();
						} else {
							p.sendMessage(prefix + "§cYou do not have permission to use this command.");
						}
					}
					if (args[0].equalsIgnoreCase("gc")) {
						if (p.hasPermission("fancy.world.command.gc")) {
							p.sendMessage(prefix + "Attempting to free RAM allocated to your server...");
							// System.gc only asks the JVM to collect; it does not guarantee memory
							// is freed.
							System.gc();
						} else {
							p.sendMessage(prefix + "§cYou do not have permission to use this command.");
						}
					}
					if (args[0].equalsIgnoreCase("biome")) {
						if (p.hasPermission("fancy.world.command.biome")) {
							p.sendMessage(prefix + "Your current biome is " + p.getLocation().getBlock().getBiome() + ".");
						} else {
							p.sendMessage(prefix + "§cYou do not have permission to use this command.");
						}
					}
					if (args[0].equalsIgnoreCase("biomes")) {
						if (p.hasPermission("fancy.world.command.biomes")) {
							p.sendMessage(prefix + "Current biomes: ");
							StringBuilder biomes = new StringBuilder();
							// All names go into one chat line, lowercased, each followed by ", ",
							// including the last.
							for (Biome bio : Biome.values()) {
								biomes.append("§e").append(bio.toString().toLowerCase()).append("§a, ");
							}
							p.sendMessage(biomes.toString());
						} else {
							p.sendMessage(prefix + "§cYou do not have permission to use this command.");
						}
					}
				} else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("setbiome")) {
						if (p.hasPermission("fancy.world.command.setbiome")) {
							Biome b;
							try {
								// The name is uppercased before valueOf, so "deep_ocean" resolves
								// to DEEP_OCEAN; an unknown name throws, and the catch replies and
								// stops.
								b = Biome.valueOf(args[1].toUpperCase());
							} catch (Exception e1) {
								p.sendMessage(prefix + "§cThat biome does not exist. Try using§e /fancyworld biomes§c for help!");
								return true;
							}
							// banned-biomes is read as one string; a biome is banned only when its
							// whole name is listed, in any case, so listing deep_ocean leaves ocean.
							if (getConfig().getString("biome.banned-biomes").matches("(?is).*\\b" + b + "\\b.*")) {
								p.sendMessage(prefix + "§cSorry, that biome has been banned by an operator.");
								return true;
							}
							// With no radius given, the change covers 32 blocks in each horizontal
							// direction.
							Terrain.changeBiome(p, p.getLocation(), 32, b);
						} else {
							p.sendMessage(prefix + "§cYou do not have permission to use this command.");
						}
					}
				} else if (args.length == 3) {
					if (args[0].equalsIgnoreCase("setbiome")) {
						// The radius form needs its own permission node, separate from setbiome.
						if (p.hasPermission("fancy.world.command.setbiome.radius")) {
							Biome b;
							try {
								b = Biome.valueOf(args[1].toUpperCase());
							} catch (Exception e1) {
								p.sendMessage(prefix + "§cThat biome does not exist. Try using§e /fancyworld biomes§c for help!");
								return true;
							}
							// Same whole-word, case-insensitive ban check as the two-argument
							// form.
							if (getConfig().getString("biome.banned-biomes").matches("(?is).*\\b" + b + "\\b.*")) {
								p.sendMessage(prefix + "§cSorry, that biome has been banned by an operator.");
								return true;
							}
							if (configContains("biome.max-range")) {
								if (configContains("biome.banned-biomes")) {
									int max = getConfig().getInt("biome.max-range");
									// The radius must parse as an int and be no more than
									// biome.max-range; with a max of 50, "40" runs the change and
									// "60" gets the too-high message.
									if (FancyUtils.isInt(args[2])) {
										int radius = Integer.parseInt(args[2]);
										if (radius <= max) {
											Terrain.changeBiome(p, p.getLocation(), radius, b);
										} else {
											p.sendMessage(prefix + "§cThat number is too high! Max: " + max);
										}
									} else {
										p.sendMessage(prefix + "§c" + args[2] + " needs to be a number! Max number: " + max);
									}
								} else {
									p.sendMessage(prefix + "§cYour config.yml has an error. Try recreating the file.");
								}
							} else {
								p.sendMessage(prefix + "§cYour config.yml has an error. Try recreating the file.");
							}
						} else {
							p.sendMessage(prefix + "§cYou do not have permission to use this command.");
						}
					}
				}
			}
		} else {
			s.sendMessage(prefix + "Currently players are only allowed to send this command.");
		}
		// Always returning true means Bukkit never prints the command's usage text, even for
		// unrecognised arguments.
		return true;
	}
	
	/**
	 * Looks the plugin up through getPlugin so static code in other classes can query the config
	 * without holding an instance.
	 */
	public static boolean configContains(String s) {
		return getPlugin(FancyWorld.class).getConfig().contains(s);
	}

}
