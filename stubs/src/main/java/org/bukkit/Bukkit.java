// Stand-in (stubs/) for the Bukkit API.
package org.bukkit;

public final class Bukkit {

	static Server server;

	public static Server getServer(){
		return server;
	}

	public static World getWorld(String name){
		return server.getWorld(name);
	}
}
