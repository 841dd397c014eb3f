// Bukkit stand-in
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

import lombok.Data;

@Data
public class FixedMetadataValue {
	private final Plugin owningPlugin;
	private final Object value;

	public int asInt() {
		// Casts to Number, so a non-numeric value throws, where Bukkit converts it and gives 0
		// when it can't.
		return ((Number) value).intValue();
	}
}
