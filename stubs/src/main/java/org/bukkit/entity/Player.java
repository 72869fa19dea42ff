// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A player in the world. An operator has every permission and any other player none.
 */
public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	private Inventory open;
	/**
	 * Each line this player has seen or heard, in order.
	 */
	public final List<String> seen = new ArrayList<String>();

	public Player(String name, boolean op, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		see(message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		see("hears " + sound);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	/**
	 * Opens the menu and shows its title and each item's slot and name.
	 */
	public void openInventory(Inventory inventory) {
		open = inventory;
		see("opens menu " + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				see("  slot " + slot + ": " + (item.getItemMeta().hasDisplayName() ? item.getItemMeta().getDisplayName() : item.getType()));
			}
		}
	}

	public void closeInventory() {
		if (open != null) {
			see("closes menu " + open.getName());
			open = null;
		}
	}

	/**
	 * The menu lives on the server only, so there is nothing to resend.
	 */
	public void updateInventory() {
	}

	public void see(String line) {
		seen.add(line);
		Server.print(name, line);
	}
}
