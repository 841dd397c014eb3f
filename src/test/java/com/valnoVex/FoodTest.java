/*
 * Exercises the plugin end to end on the stub server. Each test writes or omits config.yml in a
 * temporary folder, loads the plugin, and then fires events through the plugin manager. It then
 * checks what the listener changed on those events. Events are built by hand, so no world
 * simulation runs, and the stub World only records dropped items.
 */
package com.valnoVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.world.StructureGrowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FoodTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private PluginManager manager;

	/**
	 * A null config writes nothing, so the exists check then proves saveDefaultConfig created the
	 * file. A file that was written stays, because the default is copied only when missing. The
	 * Food folder must match the plugin name that loadPlugin reads from plugin.yml.
	 */
	private void load(String config) throws Exception {
		File file = new File(folder.getRoot(), "Food/config.yml");
		if (config != null) {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		Server server = new Server();
		server.loadPlugin(folder.getRoot());
		assertTrue(file.exists());
		manager = server.getPluginManager();
	}

	/**
	 * Returns the same event so a test can read the fields the listener set on it.
	 */
	private <T> T call(T event) {
		manager.callEvent(event);
		return event;
	}

	@Test
	public void blockBreakSetsExpAndAddsDrops() throws Exception {
		// Expects 3 exp and a single drop of 2 FLINT, with the BEEF entry at 0% never dropping.
		load("{STONE: {exp: 2 2 +1, addDrops: {FLINT: 2, BEEF: 1 0%}}}");
		World world = new World();
		assertEquals(3, call(new BlockBreakEvent(new Block(world, Material.STONE), new Player(GameMode.SURVIVAL))).getExpToDrop());
		assertEquals(List.of(new ItemStack(Material.FLINT, 2)), world.getDropped());
		// A creative-mode break must add nothing, so the list still holds only the FLINT stack.
		call(new BlockBreakEvent(new Block(world, Material.STONE), new Player(GameMode.CREATIVE)));
		assertEquals(1, world.getDropped().size());
	}

	@Test
	public void creatureDeathUsesNormalOrBredConfig() throws Exception {
		load("{COW: {normal: {exp: 1}, bredAdult: {exp: 2}, bredChild: {addDrops: {BEEF: 3}}}}");
		assertEquals(1, die(true, SpawnReason.NATURAL).getDroppedExp());
		assertEquals(2, die(true, SpawnReason.BREEDING).getDroppedExp());
		assertEquals(List.of(new ItemStack(Material.BEEF, 3)), die(false, SpawnReason.EGG).getDrops());
	}

	private EntityDeathEvent die(boolean adult, SpawnReason reason) {
		Ageable cow = new Ageable(EntityType.COW, adult);
		// The spawn event goes first so the listener knows how this cow appeared before it dies.
		call(new CreatureSpawnEvent(cow, reason));
		return call(new EntityDeathEvent(cow));
	}

	@Test
	public void startSavesDefaultConfigThatHoldsBackGrowth() throws Exception {
		load(null);
		Location sapling = new Block(null, null).getLocation();
		Block crop = new Block(null, Material.WHEAT);
		for (int growth = 1; growth <= 3; growth++) {
			// Growth 1 and 2 are cancelled and growth 3 passes, for saplings and crops alike.
			assertEquals(growth < 3, call(new StructureGrowEvent(sapling, TreeType.TREE, null)).isCancelled());
			assertEquals(growth < 3, call(new BlockGrowEvent(crop, crop)).isCancelled());
		}
		// A tree grown with a player attached is not held back.
		assertFalse(call(new StructureGrowEvent(sapling, TreeType.TREE, new Player(GameMode.SURVIVAL))).isCancelled());
	}
}
