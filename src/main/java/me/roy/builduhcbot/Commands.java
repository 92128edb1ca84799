/*
 * Handles the /bot command. A player who runs "bot create <name> <world> <x> <y> <z>" gets a bot
 * NPC spawned at those block coordinates. The bot and the player both receive the Build UHC kit
 * and are teleported to fixed spots in the player's current world. The player is then healed and
 * put into survival mode. Any other argument count or subcommand does nothing.
 */
package me.roy.builduhcbot;

import me.roy.builduhcbot.bot.Bot;
import me.roy.builduhcbot.inventories.Equipment;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		if(cmd.getName().equalsIgnoreCase("bot")){
			
			// Bots are tied to an owning Player, so the console and other non-player senders are
			// turned away with a message.
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED + "Solo un jugador puede usar este comando.");
				return true;
			}
			Player p = (Player) sender;
			
			// Exactly six arguments are needed; for example "create Rival world 0 64 0" names the
			// bot Rival and spawns it at (0, 64, 0).
			if(args.length == 6 && args[0].equalsIgnoreCase("create")){
				
				String name =  args[1];
				// Each coordinate goes through Integer.parseInt, so a value like "10.5" throws
				// instead of spawning. The Bot constructor registers itself in Main.bots and
				// Main.botsOwner.
				Bot b = new Bot(p, name, new Location(Bukkit.getWorld(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]), Integer.parseInt(args[5])));

				Equipment.equipBuildUHCKit(b.getPlayer());
				Equipment.equipBuildUHCKit(p);
				
				// The spawn location is overridden straight away, and both teleports use the
				// player's world, not args[2].
				b.getPlayer().teleport(new Location(p.getWorld(), 0.5, 65, 23.5));
				p.teleport(new Location(p.getWorld(), 0.5, 68, -18.5));
				
				p.setHealth(20);
				p.setGameMode(GameMode.SURVIVAL);
				
				//Borrar cubo grande
				p.chat("//replace 4,49,9,11 0");
			}	
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
