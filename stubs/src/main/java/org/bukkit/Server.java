// Stand-in for the Bukkit server (stubs/): one world named "world", the plug-in that plugin.yml on
// the classpath names, and a console (main). No physics, no WorldEdit, no network.
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final PrintStream out;
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private JavaPlugin plugin;

	/** A server that prints its console to out. */
	public Server(PrintStream out){
		this.out = out;
		Bukkit.server = this;
	}

	/** Loads the plug-in from plugin.yml, registers its commands and enables it. */
	public void enable() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for(String name : description.getCommands().keySet()){
			commands.put(name, new Command(name));
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public void disable(){
		plugin.onDisable();
	}

	public void tick(){
		scheduler.tick();
	}

	public World getWorld(String name){
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public BukkitScheduler getScheduler(){
		return scheduler;
	}

	public CommandSender getConsoleSender(){
		return out::println;
	}

	public Command getPluginCommand(String name){
		return commands.get(name);
	}

	/** Runs a command line without its '/'; false when no such command exists. */
	public boolean dispatchCommand(CommandSender sender, String line){
		String[] words = line.split(" ");
		Command cmd = commands.get(words[0]);
		if(cmd == null){
			return false;
		}
		try{
			cmd.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}catch(RuntimeException e){
			e.printStackTrace(out);
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
		return true;
	}

	/** A player joins the world; the join message that the listeners leave is printed. */
	public Player join(String name){
		Player p = new Player(name, new Location(world, 0.5, 64, 0.5));
		world.getPlayers().add(p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, name + " joined the game");
		pluginManager.callEvent(e);
		out.println(e.getJoinMessage());
		return p;
	}

	public void quit(Player p){
		pluginManager.callEvent(new PlayerQuitEvent(p));
		world.getPlayers().remove(p);
		out.println(p.getName() + " left the game");
	}

	private Player player(String name){
		for(Player p : world.getPlayers()){
			if(p.getName().equals(name)){
				return p;
			}
		}
		throw new IllegalArgumentException("No player " + name);
	}

	private void console(String line){
		String[] w = line.split(" ", 3);
		if(w[0].equals("join")){
			join(w[1]);
		}else if(w[0].equals("chat")){
			player(w[1]).chat(w[2]);
		}else if(w[0].equals("list")){
			for(Player p : world.getPlayers()){
				Location l = p.getLocation();
				out.printf("%s at %.1f %.1f %.1f, health %.1f%n", p.getName(), l.getX(), l.getY(), l.getZ(), p.getHealth());
			}
		}else if(w[0].equals("kill")){
			player(w[1]).setHealth(0);
		}else if(w[0].equals("quit")){
			quit(player(w[1]));
		}else if(!dispatchCommand(getConsoleSender(), line)){
			out.println("Unknown console command: " + w[0]);
		}
	}

	/**
	 * The console: enables the plug-in, then ticks 20 times a second and runs the lines of standard
	 * input on that thread, until "stop" or the end of input disables the plug-in.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.enable();
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Scanner in = new Scanner(System.in);
		new Thread(() -> {
			while(in.hasNextLine()){
				lines.add(in.nextLine());
			}
			lines.add("stop");
		}).start();
		for(String line = ""; !"stop".equals(line); Thread.sleep(50)){
			try{
				while((line = lines.poll()) != null && !line.equals("stop")){
					server.console(line);
				}
				server.tick();
			}catch(RuntimeException e){
				System.out.println(e);
			}
		}
		server.disable();
		System.exit(0);
	}
}
