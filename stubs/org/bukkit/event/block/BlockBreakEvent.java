// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent {
	Block block;
	Player player;
	/**
	 * Bukkit has isCancelled() instead of this public field.
	 */
	public boolean cancelled;
	public BlockBreakEvent(Block block, Player player) { this.block = block; this.player = player; }
	public Player getPlayer() { return player; }
	public Block getBlock() { return block; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
