package fancy.world;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Helpers shared by the command, the terrain tools and the menus.
 */
public class FancyUtils {
	
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * True for "true" or "false" in any case; false otherwise, null included.
	 */
	public static boolean isBoolean(String s) {
		return "true".equalsIgnoreCase(s) || "false".equalsIgnoreCase(s);
	}
	
	/**
	 * Every block of the box between the two corners, both included, in the first location's world.
	 */
	public static List<Block> blocksFromTwoPoints(Location loc1, Location loc2) {
		List<Block> blocks = new ArrayList<Block>();
		int maxX = Math.max(loc1.getBlockX(), loc2.getBlockX());
		int maxY = Math.max(loc1.getBlockY(), loc2.getBlockY());
		int maxZ = Math.max(loc1.getBlockZ(), loc2.getBlockZ());
		for (int x = Math.min(loc1.getBlockX(), loc2.getBlockX()); x <= maxX; x++) {
			for (int y = Math.min(loc1.getBlockY(), loc2.getBlockY()); y <= maxY; y++) {
				for (int z = Math.min(loc1.getBlockZ(), loc2.getBlockZ()); z <= maxZ; z++) {
					blocks.add(loc1.getWorld().getBlockAt(x, y, z));
				}
			}
		}
		return blocks;
	}
	
	/**
	 * Hides the stack's attribute lines and returns the stack.
	 */
	public static ItemStack removeAttributes(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item.setItemMeta(meta);
		return item;
	}
	
}
