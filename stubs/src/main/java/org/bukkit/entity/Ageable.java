// Bukkit stand-in
package org.bukkit.entity;

import lombok.Getter;

@Getter
public class Ageable extends Entity {
	private final boolean adult;

	public Ageable(EntityType type, boolean adult) {
		super(type);
		this.adult = adult;
	}
}
