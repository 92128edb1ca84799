// Stand-in (stubs/) for the Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method m : listener.getClass().getMethods()){
			if(m.isAnnotationPresent(EventHandler.class)){
				handlers.add(new Object[]{listener, m});
			}
		}
	}

	/** Calls every handler whose parameter takes this event. */
	public void callEvent(Object event){
		for(Object[] h : handlers){
			Method m = (Method) h[1];
			if(m.getParameterTypes()[0].isInstance(event)){
				try{
					m.invoke(h[0], event);
				}catch(ReflectiveOperationException e){
					// Bukkit logs a failing handler and goes on; this stub throws and skips later
					// handlers.
					throw new IllegalStateException("Could not pass event " + event, e);
				}
			}
		}
	}
}
