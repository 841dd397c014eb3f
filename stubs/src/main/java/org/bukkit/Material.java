// Bukkit stand-in
package org.bukkit;

public enum Material {
	STONE, FLINT, WHEAT, LEATHER, BEEF;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
