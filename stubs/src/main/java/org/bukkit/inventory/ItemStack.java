// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Always one item: nothing here makes a larger stack. */
public class ItemStack {
	private final Material type;
	private String displayName;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	/** A copy: a change counts once it is set back. */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
	}

	public boolean equals(Object other) {
		return other instanceof ItemStack && type == ((ItemStack) other).type
				&& Objects.equals(displayName, ((ItemStack) other).displayName);
	}

	public int hashCode() {
		return Objects.hash(type, displayName);
	}
}
