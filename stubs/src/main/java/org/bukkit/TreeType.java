// Bukkit stand-in
package org.bukkit;

public enum TreeType {
	TREE
}
