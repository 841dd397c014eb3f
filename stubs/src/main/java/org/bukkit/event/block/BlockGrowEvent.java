// Bukkit stand-in
package org.bukkit.event.block;

import org.bukkit.block.Block;

import lombok.Data;

@Data
public class BlockGrowEvent {
	private final Block block;
	private final Block newState;
	private boolean cancelled;
}
