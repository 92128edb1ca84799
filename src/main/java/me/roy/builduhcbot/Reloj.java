/*
 * A repeating synchronous task runs every server tick. On each tick it advances every live bot one
 * step and discards dead ones. A counter calls segundo every 20 ticks.
 */
package me.roy.builduhcbot;

import java.util.ArrayList;
import java.util.List;

import me.roy.builduhcbot.bot.Bot;

public class Reloj {

	public Reloj(){
		tiempo();
	}
	
	private void tiempo(){
		// A delay of 0 and a period of 1 means the task starts at once and repeats every tick.
		Main.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable(){
			int sec = 0;
			@Override
			public void run(){
				sec++;
				tick();
				// sec climbs from 1 to 20 and then resets, so segundo runs on ticks 20, 40, 60 and
				// so on.
				if(sec == 20){
					try{
						segundo();
					}catch(Exception e){
						e.printStackTrace();
					}
					sec = 0;
				}
			}
		}, 0, 1);
	}
	
	private void tick(){
		// Dead bots are gathered first and removed after the loop, because removing them from
		// Main.bots while iterating would throw ConcurrentModificationException.
		List<Bot> basura = new ArrayList<Bot>();
		for(Bot b : Main.bots){
			if(b.isAlive()){
				b.step();
			}else{
				basura.add(b);
			}
		}
		Main.bots.removeAll(basura);
	}
	
	private void segundo(){
		
	}
	
	
}
