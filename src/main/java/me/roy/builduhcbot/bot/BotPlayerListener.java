/*
 * Ends a bot's fight through Bukkit events: when a bot or its owner dies, or an owner quits, that
 * Bot's remove is called.
 */
package me.roy.builduhcbot.bot;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class BotPlayerListener implements Listener{

	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		// The fight ends when the bot dies or its owner does.
		Player p = e.getEntity();
		if(Bot.isBot(p)){
			Bot.getBotClassByBot(p).remove();
		}
		if(Bot.isOwner(p)){
			Bot.getBotClassByOwner(p).remove();
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		// Only owners are checked here, so a quitting player who owns no bot leaves every bot
		// running.
		if(Bot.isOwner(e.getPlayer())){
			Bot.getBotClassByOwner(e.getPlayer()).remove();
		}
	}
}
