// Stand-in for the Bukkit API.
package org.bukkit.block;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.ItemStack;

public class Block {
	Location l;
	BlockData data = new BlockData("minecraft:air");
	public Block(Location l) { this.l = l; }
	public Location getLocation() { return l; }
	public World getWorld() { return l.getWorld(); }
	public Material getType() { return Material.valueOf(data.getAsString().substring(10).toUpperCase()); }
	public void setType(Material m) { setBlockData(Bukkit.createBlockData("minecraft:" + m.name().toLowerCase())); }
	public BlockData getBlockData() { return data; }
	public void setBlockData(BlockData d) {
		data = d;
		// Prints each change, which Bukkit's Block does not do.
		System.out.println("block " + l + ": " + d.getAsString());
	}
	public List<ItemStack> getDrops() { return new ArrayList<ItemStack>(getType() == Material.AIR ? List.of() : List.of(new ItemStack(getType()))); }
}
