// Stand-in (stubs/) for the Bukkit API.
package org.bukkit.util.io;

import java.io.Serializable;
import java.util.Map;

/** What Bukkit's item serialization writes for an object: the map of its fields. */
final class Wrapper implements Serializable {

	private static final long serialVersionUID = -986209235411767547L;

	Map<String, ?> map;
}
