// Stand-in (stubs/) for NPCLib.
package net.techcable.npclib;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class NPCLib {

	private static final Map<String, NPCRegistry> registries = new HashMap<String, NPCRegistry>();

	/** One registry per name. */
	public static NPCRegistry getNPCRegistry(String name, JavaPlugin plugin){
		return registries.computeIfAbsent(name, n -> new NPCRegistry());
	}
}
