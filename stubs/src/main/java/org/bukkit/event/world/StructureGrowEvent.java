// Bukkit stand-in
package org.bukkit.event.world;

import org.bukkit.Location;
import org.bukkit.TreeType;
import org.bukkit.entity.Player;

import lombok.Data;

@Data
public class StructureGrowEvent {
	private final Location location;
	private final TreeType species;
	private final Player player;
	private boolean cancelled;
}
