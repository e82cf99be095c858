// Stand-in for the Bukkit API.
package org.bukkit.block.data;

public class BlockData {
	String data;
	public BlockData(String data) { this.data = data; }
	public String getAsString() { return data; }
}
