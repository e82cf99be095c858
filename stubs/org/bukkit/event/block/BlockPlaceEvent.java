// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Cannot be cancelled here, unlike Bukkit's BlockPlaceEvent.
 */
public class BlockPlaceEvent {
	Block block;
	Player player;
	public BlockPlaceEvent(Block block, Player player) { this.block = block; this.player = player; }
	public Player getPlayer() { return player; }
	public Block getBlockPlaced() { return block; }
}
