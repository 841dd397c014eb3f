// Bukkit stand-in
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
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
	private File dataFolder;
	private ConfigurationSection config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	@SneakyThrows
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		}
	}

	@SneakyThrows
	public ConfigurationSection getConfig() {
		if (config == null) {
			config = new ConfigurationSection(new Yaml().load(new FileInputStream(new File(dataFolder, "config.yml"))));
		}
		return config;
	}

	public void onEnable() {
	}
}
