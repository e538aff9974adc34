// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	/** Slot 0 is the hand. */
	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public boolean contains(ItemStack item) {
		return Arrays.asList(slots).contains(item);
	}

	/** Into the first empty slot. */
	public void addItem(ItemStack item) {
		slots[Arrays.asList(slots).indexOf(null)] = item;
	}
}
