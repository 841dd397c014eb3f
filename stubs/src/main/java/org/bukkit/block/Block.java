// Bukkit stand-in
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

import lombok.Data;

@Data
public class Block extends Metadatable {
	private final World world;
	private final Material type;

	public Location getLocation() {
		return new Location(this);
	}
}
