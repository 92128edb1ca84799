// Stand-in (stubs/) for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private Server server;
	private PluginDescriptionFile description;

	/** Called by the server that loads the plug-in, before onEnable. */
	public final void init(Server server, PluginDescriptionFile description){
		this.server = server;
		this.description = description;
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public Server getServer(){
		return server;
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public Command getCommand(String name){
		return server.getPluginCommand(name);
	}
}
