// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
	public String getName() { return "world"; }
	public void dropItemNaturally(Location l, ItemStack item) { System.out.println("drop at " + l + ": " + item); }
}
