// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.PlayerInventory;

public class Player extends HumanEntity {
	public boolean op;
	public GameMode mode = GameMode.SURVIVAL;
	public Block target;
	PlayerInventory inventory = new PlayerInventory();
	public void sendMessage(String message) { System.out.println("to player: " + message); }
	// Only operators, who have every permission.
	public boolean hasPermission(String permission) { return op; }
	public boolean isOp() { return op; }
	public GameMode getGameMode() { return mode; }
	public PlayerInventory getInventory() { return inventory; }
	/**
	 * Ignores both arguments and returns the block last set by use, unlike Bukkit's line-of-sight
	 * search.
	 */
	public Block getTargetBlock(Set<Material> transparent, int distance) { return target; }
}
