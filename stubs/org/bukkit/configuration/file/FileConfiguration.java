// Stand-in for the Bukkit API: dotted paths ("Anvil.Name") over nested YAML maps, with defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	Map root = new LinkedHashMap();
	public FileConfiguration defaults;
	boolean copyDefaults;
	public void load(InputStream in) {
		Map m = new Yaml().load(in);
		if(m != null) root = m;
	}
	public Object get(String path) {
		Object o = root;
		for(String k : path.split("\\.")) o = o instanceof Map ? ((Map) o).get(k) : null;
		return o == null && defaults != null ? defaults.get(path) : o;
	}
	public String getString(String path) { return Objects.toString(get(path), null); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	// The stored list itself, or null.
	public List<?> getList(String path) { return get(path) instanceof List l ? l : null; }
	public List<String> getStringList(String path) { return new ArrayList<String>(get(path) instanceof List l ? l : List.of()); }
	public void set(String path, Object value) {
		Map m = root;
		String[] k = path.split("\\.");
		for(int i = 0; i < k.length - 1; i++) m = (Map) m.computeIfAbsent(k[i], x -> new LinkedHashMap());
		m.put(k[k.length - 1], value);
	}
	/**
	 * Throws if no defaults were set, unlike Bukkit, which first creates an empty default section.
	 */
	public void addDefault(String path, Object value) { defaults.set(path, value); }
	public FileConfiguration options() { return this; }
	public FileConfiguration copyDefaults(boolean b) {
		copyDefaults = b;
		return this;
	}
	/**
	 * Ignores its argument here, while in Bukkit it decides whether the header is saved.
	 */
	public FileConfiguration copyHeader(boolean b) { return this; }
	public void save(File file) throws IOException {
		if(copyDefaults) copy(defaults.root, root);
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(o).dump(root));
	}
	// Adds what "to" lacks of "from", keeping the values already set.
	static void copy(Map from, Map to) {
		from.forEach((k, v) -> {
			if(v instanceof Map && to.get(k) instanceof Map) copy((Map) v, (Map) to.get(k));
			else to.putIfAbsent(k, v);
		});
	}
}
