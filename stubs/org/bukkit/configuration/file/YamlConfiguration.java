// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;

public class YamlConfiguration extends FileConfiguration {
	// Empty when the file is missing.
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		if(file.exists()) try(InputStream in = new FileInputStream(file)) {
			c.load(in);
		} catch(IOException e) {
			e.printStackTrace();
		}
		return c;
	}
}
