// Stand-in for Bukkit 1.12's ItemStack: an amount of one material and durability
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	// Material, amount and durability of the stack
	private final Material type;
	private int amount = 1;
	private short durability;

	public ItemStack(Material type) {
		this.type = type;
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	// Of one kind when material and durability match
	public boolean isSimilar(ItemStack other) {
		// Ignores item meta, which Bukkit's isSimilar also compares.
		return type == other.type && durability == other.durability;
	}

	@Override
	public String toString() {
		return type + (durability == 0 ? "" : ":" + durability) + " x " + amount;
	}
}
