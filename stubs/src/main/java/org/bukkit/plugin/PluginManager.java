package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stands in for Bukkit's PluginManager: registers listeners and hands events to them by priority. */
public class PluginManager {
	private final Map<EventPriority, List<Consumer<Event>>> handlers = new EnumMap<>(EventPriority.class);

	/** Registers the listener's @EventHandler methods, each for the event type it takes. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler == null) {
				continue;
			}
			Class<?> type = method.getParameterTypes()[0];
			add(handler.priority(), event -> {
				if (type.isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/** The older registration: the listener's onPlayerCommandPreprocess takes the command events. */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin) {
		add(EventPriority.NORMAL, event -> {
			if (event instanceof PlayerCommandPreprocessEvent) {
				((PlayerListener) listener).onPlayerCommandPreprocess((PlayerCommandPreprocessEvent) event);
			}
		});
	}

	private void add(EventPriority priority, Consumer<Event> handler) {
		handlers.computeIfAbsent(priority, p -> new ArrayList<>()).add(handler);
	}

	/** Runs every handler, lowest priority first, also after one has cancelled the event. */
	public void callEvent(Event event) {
		for (List<Consumer<Event>> list : handlers.values()) {
			for (Consumer<Event> handler : list) {
				handler.accept(event);
			}
		}
	}
}
