/*
 * Moves items out of a player's Ore Bag into their inventory, the reverse of the store command.
 * After checking for a Player sender, an item argument, orebag.withdraw and a known item, it
 * requires the per-item node and an existing bag entry, then parses an optional count that
 * defaults to 1. The count is subtracted from the item's static map before the stack is given, and
 * any part that does not fit is dropped at the player's location.
 */
package com.belranex.OreBag;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class WithdrawCommand implements CommandExecutor {
		
		// Declare plugin
		
		private OreBagPlugin plugin;
		
		// Linking plugin and class
		
		public WithdrawCommand (OreBagPlugin plugin) {
			this.plugin = plugin;
		}
	
		// Main command method
		
		@Override
		public boolean onCommand(CommandSender sender, Command command, String label, String[] split) {
			if (sender instanceof Player) {
				if (split.length >= 1) {
					if (sender.hasPermission("orebag.withdraw") || sender.hasPermission("orebag.*")) {
						Player player = (Player) sender;
						Material mat = OreBagPlugin.getMaterial(split[0]);
						// Reject item types the Ore Bag does not hold
						if (mat == null) {
							sender.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "Your Ore Bag cannot store this!");
							return true;
						}
 						// mat is known to be non-null here, so getInventory returns one of the
 						// eight bag maps.
 						Map<String, Integer> itemInventory = OreBagPlugin.getInventory(mat);
						// A new stack holds one item, which is why the default count of 1 never
						// calls setAmount; lapis again needs durability 4 to match what was
						// stored.
						ItemStack toWithdraw = new ItemStack(mat);
						if (mat.equals(Material.INK_SACK)) {
							toWithdraw.setDurability((short) 4);
						}
						if (player.hasPermission("orebag.withdraw." + OreBagPlugin.getPermission(mat)) || player.hasPermission("orebag.withdraw.*") || player.hasPermission("orebag.*")) {
							
							// Confirm player actually has items to withdraw
							
							if (itemInventory.containsKey(player.getName())) {
								int withdrawAmount;
							
							    // Default amount to withdraw is 1
								
								if (split.length == 1) {
									withdrawAmount = 1;
								} else if (split.length == 2) {
									// The same digit-only rule as in the store command applies:
									// "20" passes, while "2.5" does not.
									for (char c : split[1].toCharArray()) {
										if (!Character.isDigit(c)) {
											sender.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "Item amount must be in numerical form!");
											return true;
										}
									}
									withdrawAmount = Integer.parseInt(split[1]);
									toWithdraw.setAmount(withdrawAmount);
								} else {
									OreBagPlugin.invalidParameters(sender);
									return true;
								}
							PlayerInventory playerInv = player.getInventory();
							
							// Input items into player's inventory. Drop extra items if insufficient inventory space.
							
							if (itemInventory.get(player.getName()) >= withdrawAmount) {
								// The count is deducted before addItem runs, and addItem returns
								// what could not be placed, so any overflow is dropped rather than
								// put back into the bag.
								itemInventory.put(player.getName(), itemInventory.get(player.getName()) - withdrawAmount);
								HashMap<Integer, ItemStack> noSpace = playerInv.addItem(toWithdraw);
								for (Map.Entry<Integer, ItemStack> i : noSpace.entrySet()) {
									// Each leftover stack is dropped at the player's location, and
									// the warning is sent once for each leftover stack.
									player.getWorld().dropItem(player.getLocation(), i.getValue());
									sender.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "Insufficient space, some items have been dropped!");
								}
								sender.sendMessage(OreBagPlugin.oreBag + ChatColor.YELLOW + "You have withdraw " + withdrawAmount + " items from the Ore Bag!");
								return true;
							} else {
								sender.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "Your Ore Bag does not contain enough items for this!");
								return true;
							}
						} else {
							// Reached when the player has no entry for this item in the bag.
							player.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "You do not have any of that item.");
							return true;
						}
					} else {
						// The per-item withdraw node was missing.
						OreBagPlugin.noPerm(sender);
						return true;
					}
					} else {
						// The sender lacks both orebag.withdraw and orebag.*.
						OreBagPlugin.noPerm(sender);
						return true;
					}
				} else {
					OreBagPlugin.invalidParameters(sender);
					return true;
				}
			} else {
				sender.sendMessage(OreBagPlugin.oreBag + ChatColor.GRAY + "Console has no Ore Bag to store items in!");
				return true;
			}
		}
}
