// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
	HumanEntity who;
	Inventory inventory;
	int rawSlot;
	boolean cancelled;
	public InventoryClickEvent(HumanEntity who, Inventory inventory, int rawSlot) { this.who = who; this.inventory = inventory; this.rawSlot = rawSlot; }
	/**
	 * Always false here, since no setCancelled exists, unlike Bukkit.
	 */
	public boolean isCancelled() { return cancelled; }
	public HumanEntity getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	public int getRawSlot() { return rawSlot; }
}
