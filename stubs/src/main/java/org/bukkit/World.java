// Bukkit stand-in
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

import lombok.Data;

@Data
public class World {
	private final List<ItemStack> dropped = new ArrayList<>();

	/**
	 * Ignores the location and only records the stack, where Bukkit spawns an item entity.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		dropped.add(item);
	}
}
