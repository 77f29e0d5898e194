/*
 * Plugin entry point that owns the Ore Bag state: eight static maps, one per storable item, each
 * mapping a player name to the count held. onEnable first reloads those maps from bags.properties
 * in the data folder and then registers the store, withdraw and check executors, and onDisable
 * writes every map back out. getMaterial turns a typed item name into a Material, and getInventory
 * and getPermission turn that Material into its map and its lower-case alias. The commands chain
 * these calls to get from an argument to the right bag and permission node.
 */
package com.belranex.OreBag;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class OreBagPlugin extends JavaPlugin {
	
		// Declare the inventories each player will have
		
		protected static Map<String, Integer> coalInventory = new HashMap<String, Integer>();
		protected static Map<String, Integer> ironInventory = new HashMap<String, Integer>();
		protected static Map<String, Integer> goldInventory = new HashMap<String, Integer>();
		protected static Map<String, Integer> diamondInventory = new HashMap<String, Integer>();
		protected static Map<String, Integer> redstoneInventory = new HashMap<String, Integer>();
		protected static Map<String, Integer> emeraldInventory = new HashMap<String, Integer>();
		protected static Map<String, Integer> lapisInventory = new HashMap<String, Integer>();
		protected static Map<String, Integer> quartzInventory = new HashMap<String, Integer>();
		
		// onDisable and Enable methods
		
		@Override
		public void onDisable() {
			// Save every stored amount as item.player=amount, so a restart or reload keeps the bags
			Properties bags = new Properties();
			// Looping over every Material and skipping those that getInventory maps to null visits
			// exactly the eight bag materials, each once.
			for (Material mat : Material.values()) {
				if (getInventory(mat) != null) {
					for (Map.Entry<String, Integer> stored : getInventory(mat).entrySet()) {
						// Keys join the alias and the player name with a dot, so a player named
						// Miner holding 12 coal is saved as coal.Miner=12, and onEnable splits at
						// the first dot to undo this.
						bags.setProperty(getPermission(mat) + "." + stored.getKey(), stored.getValue().toString());
					}
				}
			}
			// The data folder is created before the stream opens, since FileOutputStream does not
			// create missing parent directories.
			getDataFolder().mkdirs();
			try (OutputStream out = new FileOutputStream(new File(getDataFolder(), "bags.properties"))) {
				bags.store(out, "Ore Bags");
			} catch (IOException e) {
				// A write failure is rethrown unchecked, so the disable call fails visibly instead
				// of returning as if the counts were saved.
				throw new IllegalStateException("Could not save the Ore Bags", e);
			}
		}

		@Override
		public void onEnable() {
			// Load the amounts saved when the plugin was last disabled
			File bagFile = new File(getDataFolder(), "bags.properties");
			// With no saved file every map simply stays empty.
			if (bagFile.exists()) {
				Properties bags = new Properties();
				try (InputStream in = new FileInputStream(bagFile)) {
					bags.load(in);
				} catch (IOException e) {
					throw new IllegalStateException("Could not load the Ore Bags", e);
				}
				for (String key : bags.stringPropertyNames()) {
					// A limit of 2 splits only at the first dot, so the text before it is the item
					// alias and everything after it is the player name.
					String[] itemAndPlayer = key.split("\\.", 2);
					// The alias goes back through getMaterial and getInventory to find its map,
					// and the value is parsed as an int, matching what onDisable wrote.
					getInventory(getMaterial(itemAndPlayer[0])).put(itemAndPlayer[1], Integer.valueOf(bags.getProperty(key)));
				}
			}
			// Executors are attached only after loading, so no command can read the maps before
			// their saved counts are back.
			this.getCommand("store").setExecutor(new StoreCommand(this));
			this.getCommand("withdraw").setExecutor(new WithdrawCommand(this));
			this.getCommand("check").setExecutor(new CheckCommand(this));
		}
		
		// Commonly used output prefix
		
		public static final String oreBag = "[" + ChatColor.YELLOW + "OreBag" + ChatColor.WHITE + "] ";
		
		// Commonly used error-message generation methods
		
		protected static final void invalidParameters(CommandSender sender) {
			sender.sendMessage(oreBag + ChatColor.GRAY + "Invalid Parameters!");
		}
		
		protected static final void noPerm(CommandSender sender) {
			sender.sendMessage(oreBag + ChatColor.RED + "You do not have permission to do this!");
		}
		
		// Method to get the vanilla material of an Ore Bag-storeable item
		
		protected static final Material getMaterial(String itemName) {
			// Matching ignores case, so "Coal" and "COAL" both work; iron and gold map to their
			// ore blocks and lapis to INK_SACK, and unknown names yield null, which the store and
			// withdraw commands test for.
			if (itemName.equalsIgnoreCase("coal")) {
				return Material.COAL;
			} else if (itemName.equalsIgnoreCase("iron")) {
				return Material.IRON_ORE;
			} else if (itemName.equalsIgnoreCase("gold")) {
				return Material.GOLD_ORE;
			} else if (itemName.equalsIgnoreCase("diamond")) {
				return Material.DIAMOND;
			} else if (itemName.equalsIgnoreCase("redstone")) {
				return Material.REDSTONE;
			} else if (itemName.equalsIgnoreCase("emerald")) {
				return Material.EMERALD;
			} else if (itemName.equalsIgnoreCase("lapis")) {
				return Material.INK_SACK;
			} else if (itemName.equalsIgnoreCase("quartz")) {
				return Material.QUARTZ;
			}
			return null;
		}
		
		// Method to get an HashMap inventory from an item type
		
		public static final Map<String, Integer> getInventory(Material mat) {
			// mat must not be null because equals is called on it, and this method and
			// getPermission list the same eight materials that getMaterial can return.
			if (mat.equals(Material.COAL)) {
				return coalInventory;
			} else if (mat.equals(Material.IRON_ORE)) {
				return ironInventory;
			} else if (mat.equals(Material.GOLD_ORE)) {
				return goldInventory;
			} else if (mat.equals(Material.DIAMOND)) {
				return diamondInventory;
			} else if (mat.equals(Material.REDSTONE)) {
				return redstoneInventory;
			} else if (mat.equals(Material.EMERALD)) {
				return emeraldInventory;
			} else if (mat.equals(Material.INK_SACK)) {
				return lapisInventory;
			} else if (mat.equals(Material.QUARTZ)) {
				return quartzInventory;
			} else {
				return null;
			}
		}
		
		// Method to get orebag permission alias from item type
		
		public static final String getPermission(Material mat) {
			// The alias forms the last segment of permission nodes such as orebag.store.coal and
			// the item prefix of the keys saved in bags.properties.
			if (mat.equals(Material.COAL)) {
				return "coal";
			} else if (mat.equals(Material.IRON_ORE)) {
				return "iron";
			} else if (mat.equals(Material.GOLD_ORE)) {
				return "gold";
			} else if (mat.equals(Material.DIAMOND)) {
				return "diamond";
			} else if (mat.equals(Material.REDSTONE)) {
				return "redstone";
			} else if (mat.equals(Material.EMERALD)) {
				return "emerald";
			} else if (mat.equals(Material.INK_SACK)) {
				return "lapis";
			} else if (mat.equals(Material.QUARTZ)) {
				return "quartz";
			} else {
				return null;
			}
		}
}
