/*
 * Plugin entry point. onEnable first stores the instance in the static plugin field, because Reloj
 * and Bot read Main.plugin. It then registers the listeners and the /bot executor and starts the
 * Reloj clock. The static bots list and botsOwner map are shared state: Bot fills them and Reloj
 * prunes bots.
 */
package me.roy.builduhcbot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.roy.builduhcbot.bot.Bot;
import me.roy.builduhcbot.bot.BotPlayerListener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public static Main plugin;
	public static Reloj reloj;
	/**
	 * Bot adds itself here when constructed, and Reloj walks this list every tick.
	 */
	public static List<Bot> bots = new ArrayList<Bot>();
	/**
	 * Keyed by owner, so a second create by the same player replaces the map entry while both bots
	 * stay in bots.
	 */
	public static HashMap<Player,Bot> botsOwner = new HashMap<Player,Bot>();
	
	@Override
	public void onEnable(){
		
		plugin = this;
		
		enableEvents();
		enableCommands();
		
		//Clases
		reloj = new Reloj();
		
		getServer().getConsoleSender().sendMessage(ChatColor.GREEN + getDescription().getName() + " (v" + getDescription().getVersion() + ") activado.");
	}
	
	private void enableEvents(){
		getServer().getPluginManager().registerEvents(new Events(), this);
		getServer().getPluginManager().registerEvents(new BotPlayerListener(), this);
	}
	
	private void enableCommands(){
		getCommand("bot").setExecutor(new Commands());
	}
	
	@Override
	public void onDisable(){
		for(Bot b : bots){
			// Each removal is wrapped on its own so that one failing bot does not stop the others
			// from being removed.
			try{
				b.remove();
			}catch(Exception e){}
		}
	}
}
