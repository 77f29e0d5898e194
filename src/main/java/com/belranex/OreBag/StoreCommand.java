/*
 * Moves items from a player's inventory into their Ore Bag. The first argument names the item and
 * is resolved through OreBagPlugin.getMaterial, and an optional second gives a count that defaults
 * to 1. The sender needs orebag.store plus one of orebag.store.<alias>, orebag.store.* or
 * orebag.*. Only after the inventory is checked to hold enough is the stack removed and the count
 * added to that item's static map under the player's name.
 */
package com.belranex.OreBag;

import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StoreCommand implements CommandExecutor {
		
		// Declare plugin
		
		public OreBagPlugin plugin;
		
		// Linking plugin and class
		
		public StoreCommand (OreBagPlugin plugin) {
			this.plugin = plugin;
		}
		
		// Main store command method

		@Override
		public boolean onCommand(CommandSender sender, Command command, String label, String[] split) {
			if (sender instanceof Player) {
				if (split.length >= 1) {
					Player player = (Player) sender;
					PlayerInventory playerInv = player.getInventory();
					Material storeType = OreBagPlugin.getMaterial(split[0]);
					// Error proofing storage types
					if (sender.hasPermission("orebag.store") || sender.hasPermission("orebag.*")) {
						if (storeType != null) {
							// getPermission is only reached once storeType is known to be
							// non-null, since it calls equals on its argument.
							if (player.hasPermission("orebag.store." + OreBagPlugin.getPermission(storeType)) || player.hasPermission("orebag.store.*") || player.hasPermission("orebag.*")) {
								ItemStack toStore = new ItemStack(storeType);
								if (storeType.equals(Material.INK_SACK)) {
									// For lapis the stack carries durability 4, so only items with
									// that durability count toward the amount and get removed.
									toStore.setDurability((short) 4);
								}
								int storageAmount;
								// Default amount is 1
								if (split.length == 1) {
									storageAmount = 1;
								} else if (split.length == 2) {
									// Every character must be a digit, which also rules out a
									// minus sign: "64" passes, while "-3" or "5x" get the error.
									for (char c : split[1].toCharArray()) {
										if (!Character.isDigit(c)) {
											sender.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "Item amount must be in numerical form!");
											return true;
										}
									}
									storageAmount = Integer.parseInt(split[1]);
								} else {
									OreBagPlugin.invalidParameters(sender);
									return true;
								}
								// Store items if present in inventory.
								toStore.setAmount(storageAmount);
								// Items are credited only when the full amount can be taken:
								// asking to store 10 when only 7 are present fails with nothing
								// removed and nothing added.
								if (playerInv.containsAtLeast(toStore, storageAmount)) {
									playerInv.removeItem(toStore);
									Map<String, Integer> itemInventory = OreBagPlugin.getInventory(storeType);
									if (itemInventory.containsKey(player.getName())) {
										// Adds to any existing count, so storing 5 on top of 12
										// leaves 17.
										itemInventory.put(player.getName(), itemInventory.get(player.getName()) + storageAmount);
									} else {
										itemInventory.put(player.getName(), storageAmount);
									}
									sender.sendMessage(OreBagPlugin.oreBag + ChatColor.YELLOW + storageAmount + " items have been placed in the Ore Bag!");
									return true;
								} else {
									sender.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "Your inventory does not have enough of this item to deposit!");
									return true;
								}
							} else {
								OreBagPlugin.noPerm(sender);
								return true;
							}
						} else {
							sender.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "Your Ore Bag cannot store this!");
							return true;
						}
					} else {
						OreBagPlugin.noPerm(sender);
						return true;
					}
				} else {
					OreBagPlugin.invalidParameters(sender);
					return true;
				}
			} else {
				sender.sendMessage(OreBagPlugin.oreBag + "Console does not have an Ore Bag!");
				return true;
			}
		}
	}
