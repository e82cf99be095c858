// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	Material type;
	String name;
	public ItemStack(Material type) { this.type = type; }
	public ItemStack(ItemStack item) { type = item.type; name = item.name; }
	public Material getType() { return type; }
	public boolean hasItemMeta() { return name != null; }
	/**
	 * Never null here, even for AIR, where Bukkit returns null.
	 */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(name);
		return meta;
	}
	public void setItemMeta(ItemMeta meta) { name = meta.getDisplayName(); }
	public String toString() { return type + (name == null ? "" : " named " + name); }
}
