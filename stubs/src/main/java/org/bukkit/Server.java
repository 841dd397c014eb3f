// Bukkit stand-in
package org.bukkit;

import java.io.File;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import lombok.Getter;
import lombok.SneakyThrows;

public class Server {
	@Getter
	private final PluginManager pluginManager = new PluginManager();

	@SneakyThrows
	public void loadPlugin(File folder) {
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(folder, description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) {
		Server server = new Server();
		server.loadPlugin(new File("plugins"));
		World world = new World();
		BlockBreakEvent event = new BlockBreakEvent(new Block(world, Material.STONE), new Player(GameMode.SURVIVAL));
		server.getPluginManager().callEvent(event);
		System.out.println(event);
		System.out.println(world.getDropped());
	}
}
