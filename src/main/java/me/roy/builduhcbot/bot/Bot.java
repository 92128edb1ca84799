/*
 * Wraps a player-type NPC created through NPCLib and links it to the player who owns it. Building
 * a Bot spawns the NPC and adds it to Main.bots and Main.botsOwner. Reloj then calls step() on it
 * each tick while isAlive() returns true. remove() despawns the NPC and marks it dead so the next
 * tick drops it. The static helpers find bots by their entity or by their owner, comparing Player
 * references with ==.
 */
package me.roy.builduhcbot.bot;

import java.util.ArrayList;
import java.util.List;

import me.roy.builduhcbot.Main;

import net.techcable.npclib.NPCLib;
import net.techcable.npclib.NPCRegistry;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Bot extends BotAI{
	
	/**
	 * Shared static item templates for every bot; sword and bow get no value here.
	 */
	public static ItemStack cobblestone = new ItemStack(Material.COBBLESTONE);
	public static ItemStack sword;
	public static ItemStack bow;
	public static ItemStack gapple = new ItemStack(Material.GOLDEN_APPLE);
	public static ItemStack bucket = new ItemStack(Material.BUCKET);
	public static ItemStack waterBucket = new ItemStack(Material.WATER_BUCKET);
	public static ItemStack lavaBucket = new ItemStack(Material.LAVA_BUCKET);
	
	@SuppressWarnings("deprecation")
	public Bot(Player owner, String name, Location location){
		
		p = owner;
		
		// Every bot is created in the same named registry owned by this plugin.
		NPCRegistry registry = NPCLib.getNPCRegistry("MapsRegistry", Main.plugin);
		npc = registry.createNPC(EntityType.PLAYER, name);
		npc.setProtected(false);
		npc.spawn(location);
		// The cast to Player works because the NPC was created as EntityType.PLAYER.
		bot = (Player)npc.getEntity();
		bot.setHealth(20);
		// Gives the bot 20 ticks of damage immunity after each hit.
		bot.setMaximumNoDamageTicks(20);
		
		// Registration comes last, so a bot is listed only after its entity has spawned.
		Main.bots.add(this);
		Main.botsOwner.put(owner, this);
	}

	public static Bot getBotClassByBot(Player p){
		for(Bot b : Main.bots){
			// The comparison is by reference, so only the exact Player object of the NPC entity
			// matches.
			if(b.getPlayer() == p){
				return b;
			}
		}
		return null;
	}
	
    public static Bot getBotClassByOwner(Player p){
	    for(Bot b : Main.bots){
		    if(b.getOwner() == p){
			    return b;
		    }
	    }
	    return null;
    }
	
	public Player getPlayer(){
		return bot;
	}
	
	public static Player getBot(Player p){
		// Reads the owner map, so this returns the bot most recently created for that owner.
		return Main.botsOwner.get(p).getPlayer();
	}
	
	public static boolean isOwner(Player p){
		for(Bot b : Main.bots){
			if(b.getOwner() == p){
				return true;
			}
		}
		return false;
	}
	
	public static boolean isBot(Player p){
		for(Bot b : Main.bots){
			if(b.getPlayer() == p){
				return true;
			}
		}
		return false;
	}
	
	public boolean isAlive(){
		return alive;
	}
	
	public Player getOwner(){
		return p;
	}
	
	/**
	 * Despawns the NPC and marks the bot as not alive. Reloj's next tick drops it from Main.bots.
	 */
	public void remove(){
		Main.botsOwner.remove(p);
		if(npc != null && npc.isSpawned()){
			try{
				npc.despawn();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		// Reached even when despawn throws, because that exception is caught above.
		alive = false;
	}
	
	/**
	 * Collects the cube of side 2*radius+1 centred on the location's block, looping x, then y,
	 * then z. A radius of 1 gives 27 blocks and a radius of 0 gives just the block itself.
	 */
	public static List<Block> getNearbyBlocks(Location location, int radius) {
        List<Block> blocks = new ArrayList<Block>();
        for(int x = location.getBlockX() - radius; x <= location.getBlockX() + radius; x++) {
            for(int y = location.getBlockY() - radius; y <= location.getBlockY() + radius; y++) {
                for(int z = location.getBlockZ() - radius; z <= location.getBlockZ() + radius; z++) {
                    blocks.add(location.getWorld().getBlockAt(x, y, z));
                }
            }
        }
        return blocks;
    }
}
