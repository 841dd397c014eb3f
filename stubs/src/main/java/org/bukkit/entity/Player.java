// Bukkit stand-in
package org.bukkit.entity;

import org.bukkit.GameMode;

import lombok.Data;

@Data
public class Player {
	private final GameMode gameMode;
}
