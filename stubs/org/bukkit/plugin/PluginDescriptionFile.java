// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	Map<String, Object> map;
	public PluginDescriptionFile(InputStream in) { map = new Yaml().load(in); }
	public String getName() { return (String) map.get("name"); }
	public String getMain() { return (String) map.get("main"); }
	public String getVersion() { return String.valueOf(map.get("version")); }
	public List<String> getAuthors() { return List.of(String.valueOf(map.get("author"))); }
	// The command that a label names, by its name or an alias, or null.
	public String getCommand(String label) {
		Map<String, Map> commands = (Map) map.get("commands");
		for(String name : commands.keySet()) if(name.equals(label) || ((List) commands.get(name).getOrDefault("aliases", List.of())).contains(label)) return name;
		return null;
	}
}
