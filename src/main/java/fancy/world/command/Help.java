/*
 * Sends one player a fixed help screen in chat, using Minecraft § colour codes: a banner around
 * the shared FancyWorld prefix, a legend for the argument brackets, five subcommand lines, then
 * the same banner again.
 */
package fancy.world.command;

import fancy.world.FancyWorld;

import org.bukkit.entity.Player;

public class Help {
	public static void sendHelpMessage(Player player) {
		player.sendMessage("§9---§b[§e+§b]§9--- " + FancyWorld.prefix + "§9---§b[§e+§b]§9---");
		player.sendMessage("§7<object> - required [object] - optional");
		player.sendMessage("§9/fancyworld edit§b -§e Edit your worlds properties.");
		player.sendMessage("§9/fancyworld gc§b -§e Clear RAM for your world.");
		player.sendMessage("§9/fancyworld biome§b -§e See what biome you're in.");
		player.sendMessage("§9/fancyworld biomes§b -§e Get the list of biomes.");
		player.sendMessage("§9/fancyworld setbiome <biome> [radius] -§e Set the biome.");
		player.sendMessage("§9---§b[§e+§b]§9--- " + FancyWorld.prefix + "§9---§b[§e+§b]§9---");
	}
}
