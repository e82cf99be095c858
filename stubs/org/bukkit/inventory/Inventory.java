// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
	public ItemStack[] items = new ItemStack[36];
}
