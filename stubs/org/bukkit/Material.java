// Stand-in for Bukkit 1.12's Material: the item types an Ore Bag holds
package org.bukkit;

public enum Material {
	COAL, IRON_ORE, GOLD_ORE, DIAMOND, REDSTONE, EMERALD, INK_SACK, QUARTZ
}
