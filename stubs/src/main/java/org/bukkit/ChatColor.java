// Bukkit API stand-in.
package org.bukkit;

public final class ChatColor {
	public static final String RED = "\u00A7c";

	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] c = text.toCharArray();
		// Unlike Bukkit, which also lowercases the code letter, this stub leaves its case as
		// typed.
		for (int i = 0; i < c.length - 1; i++)
			if (c[i] == altChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(c[i + 1]) > -1)
				c[i] = '\u00A7';
		return new String(c);
	}
}
