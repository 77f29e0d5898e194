// Stand-in for a Minecraft server's player inventory: 36 slots of stacks of at most 64
package standin;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {

	// Slots, empty where null
	private final ItemStack[] slots = new ItemStack[36];

	// Add up every stack of the item's kind
	@Override
	public boolean containsAtLeast(ItemStack item, int amount) {
		int total = 0;
		for (ItemStack slot : slots) {
			if (slot != null && slot.isSimilar(item)) {
				total += slot.getAmount();
			}
		}
		return total >= amount;
	}

	// Take each item's amount out of the stacks of its kind; return what was not there
	@Override
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (slots[s] != null && slots[s].isSimilar(items[i])) {
					int taken = Math.min(amount, slots[s].getAmount());
					slots[s].setAmount(slots[s].getAmount() - taken);
					amount -= taken;
					if (slots[s].getAmount() == 0) {
						slots[s] = null;
					}
				}
			}
			if (amount > 0) {
				left.put(i, ofKind(items[i], amount));
			}
		}
		return left;
	}

	// Top up stacks of each item's kind, then fill empty slots; return what did not fit
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (slots[s] != null && slots[s].isSimilar(items[i])) {
					// Every material stacks to 64 here, not to its own maximum as in Bukkit.
					int put = Math.min(amount, 64 - slots[s].getAmount());
					slots[s].setAmount(slots[s].getAmount() + put);
					amount -= put;
				}
			}
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (slots[s] == null) {
					slots[s] = ofKind(items[i], Math.min(amount, 64));
					amount -= slots[s].getAmount();
				}
			}
			if (amount > 0) {
				left.put(i, ofKind(items[i], amount));
			}
		}
		return left;
	}

	// A new stack of the item's kind
	private static ItemStack ofKind(ItemStack item, int amount) {
		return new ItemStack(item.getType(), amount, item.getDurability());
	}
}
