// Stand-in for the Bukkit API: the player holds slot 0.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	// An AIR stack for an empty hand, never null.
	public ItemStack getItemInMainHand() { return items[0] == null ? new ItemStack(Material.AIR) : items[0]; }
	public int getHeldItemSlot() { return 0; }
	public void setItem(int slot, ItemStack item) { items[slot] = item != null && item.getType() == Material.AIR ? null : item; }
	public int firstEmpty() { return Arrays.asList(items).indexOf(null); }
	public void addItem(ItemStack item) { setItem(firstEmpty(), item); }
}
