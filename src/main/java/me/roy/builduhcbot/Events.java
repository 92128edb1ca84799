/*
 * Replaces the default join broadcast with a green message naming the player who joined; Main
 * registers it on enable.
 */
package me.roy.builduhcbot;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener{

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		e.setJoinMessage(ChatColor.GREEN + e.getPlayer().getName() + " se ha unido al juego.");
	}
}
