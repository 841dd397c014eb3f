// Bukkit stand-in
package org.bukkit.metadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Metadatable {
	private final Map<String, List<FixedMetadataValue>> metadata = new HashMap<>();

	public List<FixedMetadataValue> getMetadata(String key) {
		return metadata.getOrDefault(key, List.of());
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		// Replaces every value under the key, whereas Bukkit keeps one value per owning plugin.
		metadata.put(key, List.of(value));
	}
}
