// Stand-in (stubs/) for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
	PLAYER
}
