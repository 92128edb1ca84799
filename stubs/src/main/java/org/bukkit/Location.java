// Stand-in (stubs/) for the Bukkit API.
package org.bukkit;

public class Location {

	private final World world;
	private double x, y, z;
	private float yaw;

	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld(){
		return world;
	}

	public double getX(){
		return x;
	}

	public double getY(){
		return y;
	}

	public double getZ(){
		return z;
	}

	public int getBlockX(){
		return (int) Math.floor(x);
	}

	public int getBlockY(){
		return (int) Math.floor(y);
	}

	public int getBlockZ(){
		return (int) Math.floor(z);
	}

	public void setYaw(float yaw){
		this.yaw = yaw;
	}

	public Location add(double x, double y, double z){
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	/**
	 * Unlike Bukkit, which throws when the two locations are in different worlds, this stub
	 * ignores the worlds.
	 */
	public double distance(Location o){
		return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
	}

	@Override
	public Location clone(){
		Location l = new Location(world, x, y, z);
		l.yaw = yaw;
		return l;
	}
}
