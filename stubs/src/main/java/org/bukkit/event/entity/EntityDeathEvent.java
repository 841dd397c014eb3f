// Bukkit stand-in
package org.bukkit.event.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

import lombok.Data;

@Data
public class EntityDeathEvent {
	private final Entity entity;
	/**
	 * Starts empty, where Bukkit fills it with the entity's normal drops.
	 */
	private final List<ItemStack> drops = new ArrayList<>();
	private int droppedExp;

	public EntityType getEntityType() {
		return entity.getType();
	}
}
