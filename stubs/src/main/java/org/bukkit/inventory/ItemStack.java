// Stand-in (stubs/) for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

/** An item of a type; stack sizes are not modelled. */
public class ItemStack {

	private final Material type;

	public ItemStack(Material type){
		this.type = type;
	}

	public Material getType(){
		return type;
	}
}
