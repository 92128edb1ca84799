// Stand-in (stubs/) for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says. */
public class PluginDescriptionFile {

	private final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream stream){
		// Unlike Bukkit, missing name, version or main keys aren't rejected.
		yml = new Yaml().load(stream);
	}

	public String getName(){
		return String.valueOf(yml.get("name"));
	}

	public String getVersion(){
		return String.valueOf(yml.get("version"));
	}

	public String getMain(){
		return String.valueOf(yml.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands(){
		return (Map<String, Object>) yml.get("commands");
	}
}
