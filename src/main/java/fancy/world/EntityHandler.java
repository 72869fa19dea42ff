/*
 * Removes entities from the player's world up to the cap set in entity.max-entity-kill, then tells
 * the player how many went. The one-argument killAll spares players and every type named under
 * entity.do-not-kill. The two-argument form removes only the requested type. Both read the cap
 * from the plugin config on each call and send a config error message instead of removing anything
 * when the cap is absent or not an integer.
 */
package fancy.world;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class EntityHandler {
	
	public static void killAll(Player p) {
		if (hasEntities(p.getWorld())) {
			// 111111111 marks "no cap read yet"; the check below treats it as a config error, so a
			// configured cap of exactly that value is reported the same way.
			int maxCap = 111111111;
			int count = 0;
			List<String> banned = null;
			List<EntityType> bannedTypes = new ArrayList<EntityType>();
			if (FancyWorld.configContains("entity.max-entity-kill")) {
				// The raw value is tested with isInt before getInt, so a present but non-integer
				// setting leaves the marker in place.
				if (FancyUtils.isInt(FancyWorld.getPlugin(FancyWorld.class).getConfig().get("entity.max-entity-kill").toString())) {
					maxCap = FancyWorld.getPlugin(FancyWorld.class).getConfig().getInt("entity.max-entity-kill");
				}
			}
			if (maxCap != 111111111) {
				if (FancyWorld.configContains("entity.do-not-kill")) {
					if (FancyWorld.getPlugin(FancyWorld.class).getConfig().get("entity.do-not-kill") instanceof List) {
						banned = FancyWorld.getPlugin(FancyWorld.class).getConfig().getStringList("entity.do-not-kill");
					}
				}
				if (banned == null) {
					p.sendMessage(FancyWorld.prefix + "§cThere is an error in your config.yml. Try re-creating it.");
					return;
				}
				// Names are matched to EntityType names ignoring case, so "zombie" bans ZOMBIE;
				// names that match no type are dropped without a message, and only bannedTypes is
				// used afterwards.
				if (!banned.isEmpty()) {
					// iterate over a copy, entries are removed from the list inside the loop
					for (String banString : new ArrayList<String>(banned)) {
						EntityType type = null;
						for (EntityType g : EntityType.values()) {
							if (g.name().equalsIgnoreCase(banString)) {
								banned.remove(banString);
								bannedTypes.add(g);
								type = g;
							}
						}
						if (type == null) {
							banned.remove(banString);
						}
					}
				}
				// Players are never removed here; once count reaches the cap the loop stops, so
				// with a cap of 10 and 50 other entities, 10 are removed and reported.
				for (Entity e : p.getWorld().getEntities()) {
					if (e.getType() != EntityType.PLAYER) {
						if (!bannedTypes.contains(e.getType())) {
							if (maxCap > count) {
								e.remove();
								count++;
							} else {
								break;
							}
						}
					}
				}
				p.sendMessage(FancyWorld.prefix + "§3" + count + "§e entities have been removed from this world.");
			} else {
				p.sendMessage(FancyWorld.prefix + "§cThere is an error in your config.yml. Try re-creating it.");
				return;
			}
		} else {
			p.sendMessage(FancyWorld.prefix + "§cSomehow your world has no entities in it?");
		}
	}
	
	/**
	 * Removes each entity of the given type in the player's world, stopping once
	 * entity.max-entity-kill entities have been removed.
	 */
	public static void killAll(Player p, EntityType type) {
		// This form skips the empty-world check and the do-not-kill list.
		if (!FancyWorld.configContains("entity.max-entity-kill") || !FancyUtils.isInt(FancyWorld.getPlugin(FancyWorld.class).getConfig().get("entity.max-entity-kill").toString())) {
			p.sendMessage(FancyWorld.prefix + "§cThere is an error in your config.yml. Try re-creating it.");
			return;
		}
		int maxCap = FancyWorld.getPlugin(FancyWorld.class).getConfig().getInt("entity.max-entity-kill");
		int count = 0;
		for (Entity e : p.getWorld().getEntities()) {
			// The cap test does not break, so after the cap is reached the loop keeps scanning but
			// removes nothing more.
			if (e.getType() == type && maxCap > count) {
				e.remove();
				count++;
			}
		}
		p.sendMessage(FancyWorld.prefix + "§3" + count + "§e entities have been removed from this world.");
	}
	
	private static boolean hasEntities(World w) {
		return !w.getEntities().isEmpty();
	}

}
