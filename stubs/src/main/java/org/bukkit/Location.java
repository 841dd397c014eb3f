// Bukkit stand-in
package org.bukkit;

import org.bukkit.block.Block;

import lombok.Data;

@Data
public class Location {
	/**
	 * Holds only a block, where Bukkit's Location stores a world and coordinates.
	 */
	private final Block block;
}
