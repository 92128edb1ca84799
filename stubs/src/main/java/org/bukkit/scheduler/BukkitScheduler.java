// Stand-in (stubs/) for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private long ticks;

	/** Runs the task on the server's ticks: first after delay ticks, then every period ticks. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){
		long first = ticks + delay;
		tasks.add(() -> {
			if(ticks >= first && (ticks - first) % period == 0){
				task.run();
			}
		});
		return tasks.size();
	}

	/** One server tick. */
	public void tick(){
		for(Runnable task : new ArrayList<Runnable>(tasks)){
			task.run();
		}
		ticks++;
	}
}
