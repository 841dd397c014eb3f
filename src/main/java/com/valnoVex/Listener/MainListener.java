/*
 * Applies per-type settings from the plugin config to block breaks, entity deaths and natural
 * growth. Block breaks and entity deaths can get their experience overridden and extra items
 * added. Tree and crop growth is held back by a per-block counter. onBred tags entities spawned by
 * breeding or eggs with "bred" metadata, and onEntityDeath later reads that tag to choose its
 * config section. All configured amounts go through parseAmount, which turns a config string into
 * a random integer.
 */
package com.valnoVex.Listener;

import com.valnoVex.Food;

import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockGrowEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.world.StructureGrowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class MainListener implements Listener {
	Logger log;
	Food plugin;
	boolean debug = false;

	public MainListener(Food plugin) {

		this.plugin = plugin;
		this.log = this.plugin.log;
		// Debug is read once, so changing it in the config only takes effect when a new listener
		// is built.
		this.debug = plugin.getConfig().getBoolean("debug");
		if (debug) {
			log.info("debug activated");
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Block block = event.getBlock();

		if (debug)
			log.info("Broke a " + block.getType().toString() + "-block.");

		// Keys use the material's enum name, so breaking stone reads "STONE.exp" and
		// "STONE.addDrops".
		String basePath = block.getType().toString();

		// Experience is replaced only when the key exists; otherwise the normal amount stays.
		if (plugin.getConfig().get(basePath + ".exp") != null) {
			int expAmount = parseAmount(plugin.getConfig().getString(basePath + ".exp"));

			if (debug)
				log.info("Drop " + expAmount + " exp");

			event.setExpToDrop(expAmount);
		}

		if (plugin.getConfig().getConfigurationSection(basePath + ".addDrops") == null) {
			return;
		}

		// This check comes after the experience step, so creative players still get the configured
		// experience but no extra items.
		if (event.getPlayer().getGameMode() == GameMode.CREATIVE) {
			return;
		}

		Set<String> addDrops = plugin.getConfig().getConfigurationSection(basePath + ".addDrops").getKeys(false);

		// Each key under addDrops is a material name, and its value is an amount string that is
		// rolled separately for each item.
		for (String drop : addDrops) {

			int itemAmount = parseAmount(plugin.getConfig().getString(basePath + ".addDrops." + drop));

			// A zero result, for example from a failed chance roll, drops nothing.
			if (itemAmount > 0) {
				if (debug) {
					log.info("Drop " + itemAmount + "x " + drop);
				}
				ItemStack newDrop = new ItemStack(Material.getMaterial(drop), itemAmount);

				// The item is spawned into the world directly, because a break event has no drop
				// list to add to.
				block.getWorld().dropItemNaturally(block.getLocation(), newDrop);
			}
		}

	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent event)

	{
		Entity entity = event.getEntity();

		String basePath = event.getEntityType().toString();

		// Only ageable entities carrying the tag from onBred use the bred sections; a bred adult
		// COW reads "COW.bredAdult".
		if (entity instanceof Ageable && entity.getMetadata("bred").size() > 0) {
			if (((Ageable) entity).isAdult()) {
				basePath = basePath + ".bredAdult";
			} else {
				basePath = basePath + ".bredChild";
			}
			if (debug) {
				log.info("Entity is bred. Using " + basePath);
			}
		} else {
			basePath = basePath + ".normal";
			if (debug) {
				log.info("Entity is not bred nor ageable. Using " + basePath);
			}
		}

		// An unconfigured section returns early and leaves vanilla experience and drops untouched.
		if (plugin.getConfig().get(basePath) == null) {
			if (debug) {
				log.info("Not configured: " + basePath);
			}
			return;
		}

		if (plugin.getConfig().get(basePath + ".exp") != null) {

			int expAmount = parseAmount(plugin.getConfig().getString(basePath + ".exp"));

			if (debug) {
				log.info("Drop " + expAmount + " exp");
			}

			event.setDroppedExp(expAmount);
		}

		if (plugin.getConfig().getConfigurationSection(basePath + ".addDrops") == null) {
			return;
		}

		Set<String> addDrops = plugin.getConfig().getConfigurationSection(basePath + ".addDrops").getKeys(false);

		List<ItemStack> drops = event.getDrops();
		
		for (String drop : addDrops) {

			int itemAmount = parseAmount(plugin.getConfig().getString(basePath + ".addDrops." + drop));

			if (itemAmount > 0) {
				if (debug) {
					log.info("Drop " + itemAmount + "x " + drop);
				}
				ItemStack newDrop = new ItemStack(Material.getMaterial(drop), itemAmount);

				// Adding to the event's drop list makes these items fall together with the normal
				// loot.
				drops.add(newDrop);
			}
		}

	}

	// Any animal breeding, or hatching egg.
	@EventHandler
	public void onBred(CreatureSpawnEvent event) {
		if (event.getSpawnReason() == SpawnReason.BREEDING || event.getSpawnReason() == SpawnReason.EGG) {

			event.getEntity().setMetadata("bred", new FixedMetadataValue(plugin, "true"));

			if (debug) {
				log.info("Entity set as bred");
			}
		}
	}

	@EventHandler
	public void onStructureGrow(StructureGrowEvent event) {

		// The tree species name is the config section key.
		String basePath = event.getSpecies().name();
		
		// Growth with a player attached, such as bone meal, is never throttled.
		if(event.getPlayer() != null) {
			if (debug) {
				log.info("tree was grewn by player, its okay...");
			}
			return;
		}

		if (plugin.getConfig().getConfigurationSection(basePath) == null) {
			
			if (debug) {
				log.info("no config for " + basePath);
			}
			return;

		}

		Block block = event.getLocation().getBlock();

		// A missing growRate gives 0, and since current is at least 1 the growth is then always
		// allowed.
		int wait = parseAmount(plugin.getConfig().getString(basePath + ".growRate"));

		int current = 0;

		if (block.getMetadata("growCnt").size() > 0) {
			current = block.getMetadata("growCnt").get(0).asInt();
		}

		current++;

		// With growRate "3", the first two attempts are cancelled with counts 1 and 2, and the
		// third reaches 3, grows and resets to 0.
		if (current < wait) {

			if (debug) {
				log.info(basePath + " want to grow. We dont let it ;) Have to wait " + (wait - current) + " 'grow rounds'");
			}
			
			event.setCancelled(true);
		} else {
			
			if (debug) {
				log.info(basePath + " grow!");
			}
			
			current = 0;
		}

		// The counter is written back even after a reset, so the next cycle starts from zero.
		block.setMetadata("growCnt", new FixedMetadataValue(plugin, current));

	}

	@EventHandler
	public void onGrow(BlockGrowEvent event) {
		
		// The key is the type after growth, not the block's current type.
		String basePath = event.getNewState().getType().toString();
	
		if (plugin.getConfig().getConfigurationSection(basePath) == null) {
			
			if (debug) {
				log.info("no config for " + basePath);
			}
			return;
		}

		Block block = event.getBlock();

		int wait = parseAmount(plugin.getConfig().getString(basePath + ".growRate"));
		
		int current = 0;

		if (block.getMetadata("growCnt").size() > 0) {
			current = block.getMetadata("growCnt").get(0).asInt();
		}

		current++;

		if (current < wait) {

			if (debug) {
				log.info(basePath + " want to grow. We dont let it ;) Have to wait " + (wait - current) + " 'grow rounds'");
			}
			
			event.setCancelled(true);
		} else {
			
			if (debug) {
				log.info(basePath + " grow!");
			}
			
			current = 0;
		}

		block.setMetadata("growCnt", new FixedMetadataValue(plugin, current));

	}

	public void onInteract(PlayerInteractEvent event) {
		Block block = event.getClickedBlock();

		if (block != null) {
			log.info(block.toString());
		}

	}

	// Format: "<min> [max] [+bonus] [chance%]" separated by spaces
	private int parseAmount(String number) {

		// A missing config key arrives as null and yields 0.
		if (number == null) {
			return 0;
		}

		String[] splitNumber = number.split(" ");

		float chance = 100;
		int min = -1;
		int max = -1;
		int bonus = 0;

		// A single token sets both min and max. Otherwise, a "+" prefix sets the bonus and a "%"
		// sets the chance. The first plain number sets min and max, and a later one sets max.
		if (splitNumber.length > 1) {

			for (String partNumber : splitNumber) {

				if (partNumber.indexOf("+") == 0) {
					partNumber = partNumber.replace("+", "");
					bonus = Integer.parseInt(partNumber);
				}

				else if (partNumber.indexOf("%") >= 0) {
					partNumber = partNumber.replace("%", "");
					chance = Float.parseFloat(partNumber);
				} else if (min > -1) {
					max = Integer.parseInt(partNumber);

				} else {
					min = max = Integer.parseInt(partNumber);
				}
			}
		} else {
			min = max = Integer.parseInt(number);
		}

		// For "2 5" this rounds a value in [2,5), so 2 to 5 can result, with the end values less
		// likely.
		int ret = (int) Math.round(Math.random() * (max - min) + min);

		if (debug) {
			log.info(min + " " + max + " " + chance + " (" + bonus + ") = " + ret);
		}

		// The roll succeeds chance percent of the time, so "2 5 +1 50%" returns 1 on a miss or 3
		// to 6 on a hit.
		if (Math.random() * 100 > 100 - chance) {

			return ret + bonus;
		} else {

			return bonus;
		}
	}
}
