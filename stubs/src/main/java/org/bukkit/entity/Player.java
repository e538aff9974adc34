// Bukkit API stand-in.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;

	public Player(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** No one grants any here: op only. */
	public boolean hasPermission(String name) {
		return op;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(0);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Does nothing here, while Bukkit resends the whole inventory to the client.
	 */
	public void updateInventory() {
	}
}
