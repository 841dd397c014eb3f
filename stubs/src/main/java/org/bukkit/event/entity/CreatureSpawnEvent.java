// Bukkit stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

import lombok.Data;

@Data
public class CreatureSpawnEvent {
	private final Entity entity;
	private final SpawnReason spawnReason;

	public enum SpawnReason {
		BREEDING, EGG, NATURAL
	}
}
