// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.command.ConsoleCommandSender;

public class Bukkit {
	public static Server server;
	public static ConsoleCommandSender getConsoleSender() { return new ConsoleCommandSender(); }
	/**
	 * Accepts any string, unlike Bukkit, which throws IllegalArgumentException on data it cannot
	 * parse.
	 */
	public static BlockData createBlockData(String data) { return new BlockData(data); }
}
