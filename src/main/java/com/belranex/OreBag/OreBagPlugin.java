package com.belranex.OreBag;

import java.util.HashMap;
import java.util.Map;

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
		public void onDisable() {}

		@Override
		public void onEnable() {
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
