// Stand-in (stubs/) for NPCLib.
package net.techcable.npclib;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** An NPC whose entity is a player of its name. */
public class NPC {

	private final String name;
	private Player entity;

	NPC(String name){
		this.name = name;
	}

	/** Not modelled: every NPC here can be hurt, as the plug-in asks. */
	public void setProtected(boolean protect){
	}

	public void spawn(Location location){
		entity = new Player(name, location);
		location.getWorld().getPlayers().add(entity);
	}

	public Player getEntity(){
		return entity;
	}

	public boolean isSpawned(){
		return entity != null && entity.getWorld().getPlayers().contains(entity);
	}

	public void despawn(){
		entity.getWorld().getPlayers().remove(entity);
	}
}
