/*
 * Enables the plugin by writing the bundled default config when none exists, then registering a
 * MainListener built around this plugin.
 */
package com.valnoVex;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

import com.valnoVex.Listener.MainListener;

public class Food extends JavaPlugin {
	public Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new MainListener(this), this);
	}
}
