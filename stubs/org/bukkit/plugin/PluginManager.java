// Stand-in for the Bukkit API: calls each @EventHandler method whose parameter fits the event.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

public class PluginManager {
	List<Listener> listeners = new ArrayList<Listener>();
	public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }
	public void callEvent(Object event) {
		for(Listener l : listeners) for(Method m : l.getClass().getMethods()) {
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) try {
				m.invoke(l, event);
			} catch(ReflectiveOperationException e) {
				System.out.println(m.getName() + ": " + e.getCause());
			}
		}
	}
}
