// Bukkit stand-in
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

import lombok.Getter;
import lombok.SneakyThrows;

public class JavaPlugin implements Plugin {
	@Getter
	private Server server;
	private File configFile;
	private ConfigurationSection config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		configFile = new File(dataFolder, "config.yml");
	}

	@SneakyThrows
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		}
	}

	@SneakyThrows
	public ConfigurationSection getConfig() {
		if (config == null) {
			// Reads the file once and merges no defaults from the bundled config.yml, unlike
			// Bukkit.
			config = new ConfigurationSection(new Yaml().load(new FileReader(configFile)));
		}
		return config;
	}

	public void onEnable() {
	}
}
