// Bukkit stand-in
package org.bukkit.event.player;

import org.bukkit.block.Block;

import lombok.Data;

@Data
public class PlayerInteractEvent {
	private final Block clickedBlock;
}
