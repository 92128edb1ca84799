// Stand-in (stubs/) for NPCLib.
package net.techcable.npclib;

import org.bukkit.entity.EntityType;

public class NPCRegistry {

	/** Only player NPCs are made here. */
	public NPC createNPC(EntityType type, String name){
		return new NPC(name);
	}
}
