package me.roy.builduhcbot.bot;

import net.techcable.npclib.NPC;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public abstract class BotAI{
	
	// A player's walking speed, 4.317 blocks a second, in blocks per tick.
	static final double WALK = 4.317 / 20;
	// A player's melee reach, in blocks.
	static final double REACH = 3;
	// Ticks between two sword hits: a player lands at most two a second.
	static final int SWING_TICKS = 10;
	// A diamond sword's damage.
	static final double SWORD_DAMAGE = 7;
	
	protected Player p;
	protected NPC npc;
	protected Player bot;
	protected boolean alive = true;
	private int swing = 0;
	
	/**
	 * One tick of the fight: the bot faces its owner, walks toward them and, once in reach, hits
	 * them with the sword. There is no physics, so the walk is a short teleport.
	 */
	public void step(){
		if(p.isDead()){
			return;
		}
		Location from = bot.getLocation();
		Location to = p.getLocation();
		double dx = to.getX() - from.getX(), dy = to.getY() - from.getY(), dz = to.getZ() - from.getZ();
		double distance = from.distance(to);
		from.setYaw((float)Math.toDegrees(Math.atan2(-dx, dz)));
		if(distance > REACH){
			double walk = WALK / distance;
			from.add(dx * walk, dy * walk, dz * walk);
		}
		bot.teleport(from);
		
		if(swing > 0){
			swing--;
		}
		if(distance <= REACH && swing == 0){
			swing = SWING_TICKS;
			p.damage(SWORD_DAMAGE, bot);
		}
	}
}
