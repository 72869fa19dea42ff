/*
 * Builds the weather menu and applies the chosen weather to the clicking player's own world.
 * inventory() makes a new 36-slot chest on each call, and onClick identifies it by title and
 * matches the clicked item's display name by substring. A click on any named item sets the weather
 * if it matches, messages the player and closes the menu.
 */
package fancy.world.inv;

import fancy.world.FancyUtils;
import fancy.world.FancyWorld;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WeatherInv implements Listener {
	public static Inventory inventory() {
		// The title must match the string onClick compares against; the display names carry the
		// words Storm, Clear and Rain that choose the weather.
		Inventory inventory = Bukkit.getServer().createInventory(null, 36, "§0FancyWorld Weather");
		inventory.setItem(10, createItem(Material.WATER_BUCKET, "§aRaining", "§7Make your current world", "§7rainy and gloomy!"));
		inventory.setItem(13, createItem(Material.FIREWORK_CHARGE, "§aStormy", "§7Make your current world", "§7have lightning and rain!"));
		inventory.setItem(16, createItem(Material.SAPLING, "§aClear", "§7Make your current world", "§7clear!"));
		inventory.setItem(31, createItem(Material.ARROW, "§cExit Menu", "§7Exit the menu."));
		return inventory;
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		Inventory inv = event.getInventory();

		if (inv.getType().equals(InventoryType.PLAYER)) {
			return;
		}

		if (inv.getType().equals(InventoryType.CHEST) && inv.getName().equalsIgnoreCase("§0FancyWorld Weather")) {
			if (event.getCurrentItem()!= null) {
				if (event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName()) {
					// This uses the world the player is standing in, so each world's weather is
					// set separately.
					World world = player.getWorld();
					// Only the display name is checked, never the lore. Storm is tested before
					// Rain, and the chain stops at the first match.
					String name = event.getCurrentItem().getItemMeta().getDisplayName();
					// Stormy sets both storm and thunder, Clear turns both off, and Raining sets
					// storm and turns thundering off.
					if (name.contains("Storm")) {
						world.setStorm(true);
						world.setThundering(true);
						player.sendMessage(FancyWorld.prefix + "Weather has been set to§a storming§e.");
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Clear")) {
						world.setStorm(false);
						world.setThundering(false);
						player.sendMessage(FancyWorld.prefix + "Weather has been set to§a clear§e.");
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Rain")) {
						world.setStorm(true);
						world.setThundering(false);
						player.sendMessage(FancyWorld.prefix + "Weather has been set to§a raining§e.");
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Exit")) {
						player.closeInventory();
						player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
					}
					// This runs for every named item, including Exit and names that match no
					// branch, so the menu closes after any such click.
					event.setCancelled(true);
					player.updateInventory();
					player.closeInventory();
				}
			}

			// This covers clicks on empty slots and unnamed items, which leave the menu open and
			// unchanged.
			event.setCancelled(true);
		
		}
	}
	
	private static ItemStack createItem(Material item, String name, String... lore) {
		ItemStack i = new ItemStack(item, 1);
		i = FancyUtils.removeAttributes(i);
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);

		if (lore[0] != null) {
			im.setLore(Arrays.asList(lore));
		}
		i.setItemMeta(im);
		return i;
	}
}
