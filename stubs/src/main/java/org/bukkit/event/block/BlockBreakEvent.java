// Bukkit stand-in
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import lombok.Data;

@Data
public class BlockBreakEvent {
	private final Block block;
	private final Player player;
	private int expToDrop;
}
