// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A block here has only a type and a data byte, with no world or location, unlike Bukkit's Block
 * interface.
 */
public class Block {
	private Material type;
	private byte data;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}
}
