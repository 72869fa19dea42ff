/*
 * Builds a 36-slot chest menu of gamerule toggles and handles clicks in it. inventory() makes a
 * new menu on each call, and onClick recognises that menu only by its title, so the two title
 * strings must match. A click is matched to a rule by a word in the clicked item's display name.
 * The rule is read from the first loaded world, and its opposite is set by running the gamerule
 * command as the console. Every click inside the menu is then cancelled and the menu closed.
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

public class GameruleInv implements Listener {
	/**
	 * Slots 10 to 15 are the second row of the 4x9 chest, and slot 31 is the middle of the bottom
	 * row; the display names set here carry the words onClick matches on.
	 */
	public static Inventory inventory() {
		Inventory inventory = Bukkit.getServer().createInventory(null, 36, "§0FancyWorld Gamerule");
		inventory.setItem(10, createItem(Material.FIREWORK_CHARGE, "§aDo Fire Ticks", "§7Stop fire ticks", "§7for your world."));
		inventory.setItem(11, createItem(Material.MOB_SPAWNER, "§aDo Mob Spawning", "§7Stop Mob spawning for", "§7your world."));
		inventory.setItem(12, createItem(Material.BONE, "§aDo Mob Loot", "§7Stop mobs from", "§7from dropping loot."));
		inventory.setItem(13, createItem(Material.COMMAND, "§aDo Command Output", "§7Stop commands from", "§7sending messages to you."));
		inventory.setItem(14, createItem(Material.BLAZE_POWDER, "§aDo Day Light Cycle", "§7Freeze the current time."));
		inventory.setItem(15, createItem(Material.DIRT, "§aDo Tile Drops", "§7Make blocks not", "§7drop items."));
		inventory.setItem(31, createItem(Material.ARROW, "§cExit Menu", "§7Exit the menu."));
		return inventory;
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		Inventory inv = event.getInventory();
		
		// A view that reports itself as a player inventory returns at once, so only other views
		// reach the title check.
		if (inv.getType().equals(InventoryType.PLAYER)) {
			return;
		}
		
		// The title is the only thing that marks this menu; any chest with the same name, ignoring
		// case, is handled here too.
		if (inv.getType().equals(InventoryType.CHEST) && inv.getName().equalsIgnoreCase("§0FancyWorld Gamerule")) {
			if (event.getCurrentItem()!= null) {
				if (event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName()) {
					// Rule values are read from the first world in the server's list, not from the
					// clicking player's world.
					World world = Bukkit.getWorlds().get(0);
					// Matching uses contains on the full display name, colour code included. The
					// checks run in order and the first word found wins, so a new item must avoid
					// words used by earlier branches.
					String name = event.getCurrentItem().getItemMeta().getDisplayName();
					if (name.contains("Fire")) {
						// The value arrives as a string; when FancyUtils.isBoolean rejects it, the
						// else branch sets the rule to true instead of toggling it.
						if (FancyUtils.isBoolean(world.getGameRuleValue("doFireTick"))) {
							boolean rule = Boolean.parseBoolean(world.getGameRuleValue("doFireTick"));
							// Example: doFireTick reads "true", so rule is true and "gamerule
							// doFireTick false" is dispatched.
							if (rule) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doFireTick false");
							} else {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doFireTick true");
							}
							// Printing !rule reports the value the command was asked to set,
							// without reading the rule again.
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 doFireTick§e has been set to§3 " + !rule + "§e.");
						} else {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doFireTick true");
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 doFireTick§e has been set to§3 true§e.");
						}
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Spawning")) {
						// Each remaining rule branch repeats the fire-tick pattern with its own
						// rule name: doMobSpawning, doMobLoot, commandBlockOutput, doDaylightCycle
						// and doTileDrops.
						if (FancyUtils.isBoolean(world.getGameRuleValue("doMobSpawning"))) {
							boolean rule = Boolean.parseBoolean(world.getGameRuleValue("doMobSpawning"));
							if (rule) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doMobSpawning false");
							} else {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doMobSpawning true");
							}
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 doMobSpawning§e has been set to§3 " + !rule + "§e.");
						} else {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doMobSpawning true");
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 doMobSpawning§e has been set to§3 true§e.");
						}
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Loot")) {
						if (FancyUtils.isBoolean(world.getGameRuleValue("doMobLoot"))) {
							boolean rule = Boolean.parseBoolean(world.getGameRuleValue("doMobLoot"));
							if (rule) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doMobLoot false");
							} else {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doMobLoot true");
							}
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 doMobLoot§e has been set to§3 " + !rule + "§e.");
						} else {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doMobLoot true");
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 doMobLoot§e has been set to§3 true§e.");
						}
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Command")) {
						// The item is labelled Command Output, but the rule it toggles is
						// commandBlockOutput.
						if (FancyUtils.isBoolean(world.getGameRuleValue("commandBlockOutput"))) {
							boolean rule = Boolean.parseBoolean(world.getGameRuleValue("commandBlockOutput"));
							if (rule) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule commandBlockOutput false");
							} else {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule commandBlockOutput true");
							}
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 commandBlockOutput§e has been set to§3 " + !rule + "§e.");
						} else {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule commandBlockOutput true");
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 commandBlockOutput§e has been set to§3 true§e.");
						}
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Light")) {
						if (FancyUtils.isBoolean(world.getGameRuleValue("doDaylightCycle"))) {
							boolean rule = Boolean.parseBoolean(world.getGameRuleValue("doDaylightCycle"));
							if (rule) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle false");
							} else {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle true");
							}
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 doDaylightCycle§e has been set to§3 " + !rule + "§e.");
						} else {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle true");
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 doDaylightCycle§e has been set to§3 true§e.");
						}
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Tile")) {
						if (FancyUtils.isBoolean(world.getGameRuleValue("doTileDrops"))) {
							boolean rule = Boolean.parseBoolean(world.getGameRuleValue("doTileDrops"));
							if (rule) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doTileDrops false");
							} else {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doTileDrops true");
							}
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 doTileDrops§e has been set to§3 " + !rule + "§e.");
						} else {
							Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doTileDrops true");
							player.sendMessage(FancyWorld.prefix + "The gamerule§3 doTileDrops§e has been set to§3 true§e.");
						}
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					} else if (name.contains("Exit")) {
						player.closeInventory();
						player.playSound(player.getLocation(), Sound.CHEST_CLOSE, 1, 1);
					}
				}
			}
			
			// This runs for every click in this menu, including empty slots, so no item can be
			// taken out and the menu closes after each toggle.
			event.setCancelled(true);
			player.closeInventory();
		}
	}
	
	/**
	 * Builds one menu icon. FancyUtils strips the attributes first, then the name and lore are
	 * written to that stack's meta.
	 */
	private static ItemStack createItem(Material item, String name, String... lore) {
		ItemStack i = new ItemStack(item, 1);
		i = FancyUtils.removeAttributes(i);
		// Meta is read after removeAttributes, so the name and lore keep its hidden-attributes flag.
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(name);
		
		// Lore is set only when its first entry is not null; all the given lines are then used in
		// order.
		if (lore[0] != null) {
			im.setLore(Arrays.asList(lore));
		}
		
		i.setItemMeta(im);
		return i;
	}
}
