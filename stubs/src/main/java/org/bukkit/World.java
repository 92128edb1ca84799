// Stand-in (stubs/) for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class World {

	private final String name;
	private final List<Player> players = new ArrayList<Player>();

	public World(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	/** The players in this world, NPCs included; joining, leaving and spawning change it. */
	public List<Player> getPlayers(){
		return players;
	}

	public Block getBlockAt(int x, int y, int z){
		return new Block(x, y, z);
	}
}
