// Stand-in (stubs/) for the Bukkit API.
package org.bukkit.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** Reads Bukkit's item serialization: a wrapped ItemStack map becomes an ItemStack. */
public class BukkitObjectInputStream extends ObjectInputStream {

	public BukkitObjectInputStream(InputStream in) throws IOException {
		super(in);
		enableResolveObject(true);
	}

	@Override
	protected Object resolveObject(Object obj){
		if(!(obj instanceof Wrapper)){
			return obj;
		}
		Map<String, ?> map = ((Wrapper) obj).map;
		if(!"org.bukkit.inventory.ItemStack".equals(map.get("=="))){
			return obj;
		}
		return new ItemStack(Material.valueOf((String) map.get("type")));
	}
}
