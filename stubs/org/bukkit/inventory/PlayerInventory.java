// Stand-in for Bukkit's PlayerInventory: the items a player carries
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	boolean containsAtLeast(ItemStack item, int amount);

	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
