/*
 * Answers the check command by printing one line per ore with how many items of each of the eight
 * types a player holds in the bag. With no argument it reports on the sending player and needs
 * orebag.check. With one argument it looks up an online player by name and needs
 * orebag.check.other, while orebag.* passes either test. Amounts are read straight from the static
 * per-item maps in OreBagPlugin, keyed by player name, so every change made by the store and
 * withdraw commands shows up at once. More arguments than one only get the invalid-parameters
 * message.
 */
package com.belranex.OreBag;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckCommand implements CommandExecutor {
	
		// Declare plugin
	
		private OreBagPlugin plugin;
	
		// Link plugin and class
	
		public CheckCommand (OreBagPlugin plugin) {
			this.plugin = plugin;
		}

		// Main check command method
		
		@Override
		public boolean onCommand(CommandSender sender, Command command, String label, String[] split) {
			
				// If no parameters of command: check own items in inventory
			
				if (split.length == 0) {
					// The own-bag report needs a Player sender because the bag is looked up by the
					// sender's name, so the console is answered with a message instead.
					if (sender instanceof Player) {
						if (sender.hasPermission("orebag.check") || sender.hasPermission("orebag.*")) {
							String playerName = sender.getName();
							sender.sendMessage(ChatColor.YELLOW + "Your inventory contains:");
							// A name missing from a map means the player never stored that item,
							// so 0 is reported rather than passing get's null result, which would
							// throw when unboxed into displayAmount's int parameter.
							if (OreBagPlugin.coalInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.coalInventory.get(playerName), "Coal");
							} else {
								displayAmount(sender, false, 0, "Coal");
							}
							if (OreBagPlugin.ironInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.ironInventory.get(playerName), "Iron");
							} else {
								displayAmount(sender, false, 0, "Iron");
							}
							if (OreBagPlugin.goldInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.goldInventory.get(playerName), "Gold");
							} else {
								displayAmount(sender, false, 0, "Gold");
							}
							if (OreBagPlugin.diamondInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.diamondInventory.get(playerName), "Diamond");
							} else {
								displayAmount(sender, false, 0, "Diamond");
							}
							if (OreBagPlugin.redstoneInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.redstoneInventory.get(playerName), "Redstone");
							} else {
								displayAmount(sender, false, 0, "Redstone");
							}
							if (OreBagPlugin.emeraldInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.emeraldInventory.get(playerName), "Emerald");
							} else {
								displayAmount(sender, false, 0, "Emerald");
							}
							if (OreBagPlugin.lapisInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.lapisInventory.get(playerName), "Lapis");
							} else {
								displayAmount(sender, false, 0, "Lapis");
							}
							if (OreBagPlugin.quartzInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.quartzInventory.get(playerName), "Quartz");
							} else {
								displayAmount(sender, false, 0, "Quartz");
							}
							return true;
						} else {
							OreBagPlugin.noPerm(sender);
							return true;
						}
					} else {
						sender.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "Console does not have its own Ore Bag!");
						return true;
					}
				} else if (split.length == 1){
					// getPlayer resolves the name against players currently online, so a player
					// who is offline is reported as not found even if their bag still has entries.
					Player toCheck = plugin.getServer().getPlayer(split[0]);
					// The player lookup runs before the permission test, so a sender without
					// orebag.check.other still learns whether the name matched an online player.
					if (toCheck != null) {
						// Bags are read under the name returned by the server, which may differ
						// from the typed argument.
						String playerName = toCheck.getName();
						if (sender.hasPermission("orebag.check.other") || sender.hasPermission("orebag.*")) {
							// Unlike the own-bag branch, this one prints no heading line before
							// the eight amounts.
							if (OreBagPlugin.coalInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.coalInventory.get(playerName), "Coal");
							} else {
								displayAmount(sender, false, 0, "Coal");
							}
							if (OreBagPlugin.ironInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.ironInventory.get(playerName), "Iron");
							} else {
								displayAmount(sender, false, 0, "Iron");
							}
							if (OreBagPlugin.goldInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.goldInventory.get(playerName), "Gold");
							} else {
								displayAmount(sender, false, 0, "Gold");
							}
							if (OreBagPlugin.diamondInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.diamondInventory.get(playerName), "Diamond");
							} else {
								displayAmount(sender, false, 0, "Diamond");
							}
							if (OreBagPlugin.redstoneInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.redstoneInventory.get(playerName), "Redstone");
							} else {
								displayAmount(sender, false, 0, "Redstone");
							}
							if (OreBagPlugin.emeraldInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.emeraldInventory.get(playerName), "Emerald");
							} else {
								displayAmount(sender, false, 0, "Emerald");
							}
							if (OreBagPlugin.lapisInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.lapisInventory.get(playerName), "Lapis");
							} else {
								displayAmount(sender, false, 0, "Lapis");
							}
							if (OreBagPlugin.quartzInventory.containsKey(playerName)) {
								displayAmount(sender, true, OreBagPlugin.quartzInventory.get(playerName), "Quartz");
							} else {
								displayAmount(sender, false, 0, "Quartz");
							}
							return true;
						} else {
							OreBagPlugin.noPerm(sender);
							return true;
						}
					} else {
						sender.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "No player found!");
						return true;
					}
				} else {
					// Two or more arguments end up here.
					OreBagPlugin.invalidParameters(sender);
					return true;
				}
		}
		
		// Display method to reduce code length of check command
				
		private void displayAmount(CommandSender sender, boolean isStored, int amt, String itemName) {
			// When isStored is false the line shows 0 and amt is ignored, and callers pass 0 in
			// that case anyway; a stored diamond count of 5 prints as "Diamond: 5".
			if (isStored) {
				sender.sendMessage(ChatColor.YELLOW + itemName + ": " + amt);
			} else {
				sender.sendMessage(ChatColor.YELLOW + itemName + ": 0");
			}
		}
	}
