// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Eight materials only, where Bukkit's enum has many more.
	 */
	BEDROCK, WOOD_DOUBLE_STEP, DOUBLE_STEP, DOUBLE_STONE_SLAB2, HUGE_MUSHROOM_1, HUGE_MUSHROOM_2, LOG, LOG_2;

	public static Material getMaterial(String name) {
		for (Material m : values())
			if (m.name().equals(name))
				return m;
		return null;
	}
}
