// Stand-in for the Minecraft 1.8.8 server's API, written from this project's calls; not the server.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds the registered event handlers and permissions.
 */
public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();
	private final Set<String> permissions = new HashSet<String>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/**
	 * Calls each handler whose parameter is the event's type, in the order they were registered.
	 */
	public void callEvent(Object event) {
		for (int i = 0; i < handlers.size(); i++) {
			if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Could not pass event to " + listeners.get(i), e);
				}
			}
		}
	}

	/**
	 * Refuses a permission whose name is already added.
	 */
	public void addPermission(Permission perm) {
		if (!permissions.add(perm.getName().toLowerCase())) {
			throw new IllegalArgumentException("The permission " + perm.getName() + " is already defined!");
		}
	}
}
