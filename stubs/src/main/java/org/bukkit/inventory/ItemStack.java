// Bukkit stand-in
package org.bukkit.inventory;

import org.bukkit.Material;

import lombok.Data;

@Data
public class ItemStack {
	private final Material type;
	private final int amount;
}
