/*
 * Builds the top-level editor menu and routes clicks in it. A click on the weather or gamerule
 * item closes this menu and opens a newly built menu from WeatherInv or GameruleInv, whose own
 * listeners then handle it by title. Every click in this menu is cancelled, and unlike the other
 * menus it stays open unless an item closes it.
 */
package fancy.world.inv;

import fancy.world.FancyUtils;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class HubInv implements Listener {
	public static Inventory inventory() {
		// onClick compares against this title, ignoring case, and the title is what links the open
		// chest to this listener.
		Inventory inventory = Bukkit.getServer().createInventory(null, 36, "§0FancyWorld Editor");
		inventory.setItem(10, createItem(Material.WATER_BUCKET, "§aWeather Editor", "§9Edit the weather of", "§9your current world."));
		inventory.setItem(13, createItem(Material.COMMAND, "§aGamerule Editor", "§9Edit the gamerules of", "§9your current world."));
		inventory.setItem(16, createItem(Material.WATCH, "§aTime Editor", "§9Edit the time of", "§9your current world."));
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

		if (inv.getType().equals(InventoryType.CHEST) && inv.getName().equalsIgnoreCase("§0FancyWorld Editor")) {
			if (event.getCurrentItem()!= null) {
				if (event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName()) {
					String name = event.getCurrentItem().getItemMeta().getDisplayName();
					// Names are matched by substring on the full display name, so these words must
					// stay in the item names set in inventory().
					if (name.contains("Weather Editor")) {
						// The current menu is closed before the new menu is opened; that menu is
						// built anew on each click.
						player.closeInventory();
						player.openInventory(WeatherInv.inventory());
						player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Gamerule Editor")) {
						player.closeInventory();
						player.openInventory(GameruleInv.inventory());
						player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Time Editor")) {
						player.closeInventory();
						player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Exit")) {
						player.closeInventory();
						player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
					}
				}
			}

			// Cancelling stops the item from being moved, and updateInventory resends the view so
			// the client does not show the item as taken.
			event.setCancelled(true);
			player.updateInventory();
		
		}
	}
		
	/**
	 * Same builder as in the other menus: attributes are stripped, then the name is set, then the
	 * lore when its first line is not null.
	 */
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
