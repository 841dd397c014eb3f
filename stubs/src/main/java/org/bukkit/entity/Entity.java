// Bukkit stand-in
package org.bukkit.entity;

import org.bukkit.metadata.Metadatable;

import lombok.Data;

@Data
public class Entity extends Metadatable {
	private final EntityType type;
}
