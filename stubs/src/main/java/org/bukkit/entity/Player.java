// Stand-in (stubs/) for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.PlayerInventory;

/** A player, or an NPC's player entity. No physics: it stands where it was put. */
public class Player implements CommandSender {

	private final String name;
	private Location location;
	private double health = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location){
		this.name = name;
		this.location = location.clone();
	}

	public String getName(){
		return name;
	}

	public Location getLocation(){
		return location.clone();
	}

	public World getWorld(){
		return location.getWorld();
	}

	public boolean teleport(Location location){
		this.location = location.clone();
		return true;
	}

	public double getHealth(){
		return health;
	}

	/** Health 0 kills the player: the server fires a PlayerDeathEvent and prints the death. */
	public void setHealth(double health){
		boolean dies = !isDead() && health <= 0;
		this.health = health;
		if(dies){
			Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(this));
			Bukkit.getServer().getConsoleSender().sendMessage(name + " died");
		}
	}

	public boolean isDead(){
		return health <= 0;
	}

	public void damage(double amount, Player source){
		setHealth(Math.max(0, health - amount));
	}

	public GameMode getGameMode(){
		return gameMode;
	}

	public void setGameMode(GameMode gameMode){
		this.gameMode = gameMode;
	}

	/** Not modelled: damage immunity is left out, every hit lands. */
	public void setMaximumNoDamageTicks(int ticks){
	}

	public PlayerInventory getInventory(){
		return inventory;
	}

	/** Text that starts with '/' runs that command as this player; other text is chat. */
	public void chat(String text){
		if(!text.startsWith("/")){
			Bukkit.getServer().getConsoleSender().sendMessage("<" + name + "> " + text);
		}else if(!Bukkit.getServer().dispatchCommand(this, text.substring(1))){
			sendMessage("Unknown command. Type \"/help\" for help.");
		}
	}

	@Override
	public void sendMessage(String message){
		Bukkit.getServer().getConsoleSender().sendMessage("[to " + name + "] " + message);
	}
}
