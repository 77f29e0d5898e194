// Stand-in for Bukkit's Item: a stack lying in the world
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item {
	ItemStack getItemStack();
}
