/*
 * A Bukkit plugin that lets a permitted player choose a block type and data value by command,
 * receive a specially named bedrock item, and have that bedrock turn into the chosen block when
 * placed. onCommand parses the arguments and passes them to getdoubleslab. getdoubleslab checks
 * the name and id range, stores the choice as "MATERIAL:data" in the per-player blockplacer map,
 * and calls giveBedrock to hand out the item. onBlockPlace later reads that map entry and rewrites
 * the placed block. The map lives only in memory and is rebuilt empty in onEnable.
 */
package me.Welveza.ZDoubleSlab;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The plugin acts as its own listener, so registering it in onEnable is what routes
 * BlockPlaceEvent to onBlockPlace.
 */
public class Main extends JavaPlugin implements Listener {

	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * The description is read when the plugin is constructed and supplies the name and version
	 * shown in onDisable and on the info screen.
	 */
	public PluginDescriptionFile pdfFile = this.getDescription();
	public Yaml yml = new Yaml();
	public String debug = "";
	public int ln = 0;
	public boolean itsreload = false;
	public String titlecommands = getConfig().getString("TitleCommands");
	public static FileConfiguration config;
	/**
	 * Holds one entry per player, each player's latest valid choice, in the form "MATERIAL:data".
	 * onBlockPlace splits it on ':'.
	 */
	public Map<Player, String> blockplacer;
	/**
	 * Both giveBedrock and onBlockPlace translate the '&' colour codes the same way, so the item's
	 * display name and the compared value match.
	 */
	public String ItemName = "&0[&9ZDoubleSlab&0]";
	public static Main pl;

	public void onEnable() {

		logger.info("*--==[ ZDoubleSlab ]==--*");
		// Listeners must be registered before any block-place events reach this class.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		pl = this;
		blockplacer = new HashMap<Player, String>();
	}

	public void onDisable() {
		logger.info("*--==[ ZDoubleSlab ]==--*");
		logger.info("[" + pdfFile.getName() + "] v" + pdfFile.getVersion()
				+ " is now disabled!");
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		// Only bedrock placements are considered; every other block is left as placed.
		if (e.getBlock().getType().equals(Material.BEDROCK)) {
			// The item is recognised only by its display name, so any bedrock carrying the same
			// coloured name triggers the swap.
			if (ChatColor.translateAlternateColorCodes('&', ItemName)
					.equals(p.getItemInHand().getItemMeta().getDisplayName())) {
				// A player with no stored choice simply places ordinary bedrock.
				if (blockplacer.containsKey(p)) {
					// stored as "MATERIAL:data"
					String[] b = blockplacer.get(p).split(":");
					e.getBlock().setType(Material.getMaterial(b[0]));
					// Type is set first and the data byte is applied after it. For example,
					// "LOG:13" gives a LOG block with data 13.
					e.getBlock().setData((byte) Integer.parseInt(b[1]));
				}
			}
		}
	}

	/**
	 * Matching ignores case because the name is lowercased first. Each branch accepts a few
	 * aliases and its own id range. For example, ("Stone_Slab", 3) stores "DOUBLE_STEP:3" and
	 * gives the bedrock item.
	 */
	public void getdoubleslab(Player p, String slabname, int slabid) {
		slabname = slabname.toLowerCase();
		if ((slabname.equals("wooden_slab") || slabname.equals("wood_step") || slabname.equals("126"))
				&& slabid > -1 && slabid < 6) {
			if (blockplacer.containsKey(p))
				blockplacer.remove(p);
			blockplacer.put(p, "WOOD_DOUBLE_STEP:" + slabid);
			giveBedrock(p);
		} else if ((slabname.equals("stone_slab") || slabname.equals("double_step") || slabname.equals("43"))
				&& slabid > -1 && slabid < 16) {
			if (blockplacer.containsKey(p))
				blockplacer.remove(p);
			blockplacer.put(p, "DOUBLE_STEP:" + slabid);
			giveBedrock(p);
		} else if ((slabname.equals("stone_slab2") || slabname.equals("double_step2"))
				&& slabid > -1 && slabid < 1) {
			if (blockplacer.containsKey(p))
				blockplacer.remove(p);
			blockplacer.put(p, "DOUBLE_STONE_SLAB2:" + slabid);
			giveBedrock(p);
		} else if ((slabname.equals("huge_mushroom_1") || slabname.equals("mushroom_block_1"))
				&& slabid > -1 && slabid < 16) {
			if (blockplacer.containsKey(p))
				blockplacer.remove(p);
			blockplacer.put(p, "HUGE_MUSHROOM_1:" + slabid);
			giveBedrock(p);
		} else if ((slabname.equals("huge_mushroom_2") || slabname.equals("mushroom_block_2"))
				&& slabid > -1 && slabid < 16) {
			if (blockplacer.containsKey(p))
				blockplacer.remove(p);
			blockplacer.put(p, "HUGE_MUSHROOM_2:" + slabid);
			giveBedrock(p);
		} else if (slabname.equals("log") && slabid > -1 && slabid < 6) {
			if (blockplacer.containsKey(p))
				blockplacer.remove(p);
			if (slabid == 0)
				blockplacer.put(p, "LOG:12");
			else if (slabid == 1)
				blockplacer.put(p, "LOG:13");
			else if (slabid == 2)
				blockplacer.put(p, "LOG:14");
			else if (slabid == 3)
				blockplacer.put(p, "LOG:15");
			else if (slabid == 4)
				blockplacer.put(p, "LOG_2:12");
			else if (slabid == 5)
				blockplacer.put(p, "LOG_2:13");
			giveBedrock(p);
		} else {
			// An unknown name or an out-of-range id stores nothing and gives no item.
			p.sendMessage(ChatColor.RED + "Deze blok bestaat niet.");
		}
	}

	public void giveBedrock(Player p) {
		ItemStack block = new ItemStack(Material.BEDROCK);
		ItemMeta blockmeta = block.getItemMeta();
		blockmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', ItemName));
		block.setItemMeta(blockmeta);
		// The stack is added only when no identical named stack is already present, so choosing a
		// new block reuses the item the player already holds.
		if (!p.getInventory().contains(block)) {
			p.getInventory().addItem(block);
			// This pushes the changed inventory to the client.
			p.updateInventory();
		}
	}

	/**
	 * Only players are handled, under any of three labels. With no arguments it shows the info
	 * screen; "blocklist" prints the accepted names and id ranges; anything else is read as a name
	 * followed by a numeric id.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			if (label.equalsIgnoreCase("zdoubleslab")
					|| label.equalsIgnoreCase("zds") || label.equalsIgnoreCase("doubleslab")) {
				Player p = (Player) sender;
				if (args.length >= 1) {
					// Operators pass without needing the permission node.
					if (p.isOp() || p.hasPermission("zdoubleslab")) {
						if (args[0].equalsIgnoreCase("blocklist")) {
							p.sendMessage(ChatColor.translateAlternateColorCodes(
									'&', "&6ZDoubleSlab &8> &cBlock list &8>"));
							p.sendMessage(ChatColor
									.translateAlternateColorCodes(
											'&',
											"  &6> &cwooden_slab &7| &cwood_step &7| &c126 &6> &7id's: &c0 t/m 5"));
							p.sendMessage(ChatColor
									.translateAlternateColorCodes(
											'&',
											"  &6> &cstone_slab &7| &cdouble_step &7| &c43&6> &7id's: &c0 t/m 15"));
							p.sendMessage(ChatColor
									.translateAlternateColorCodes(
											'&',
											"  &6> &cstone_slab2 &7| &cdouble_step2 &6> &7id's: &c0 t/m 0"));
							p.sendMessage(ChatColor
									.translateAlternateColorCodes(
											'&',
											"  &6> &chuge_mushroom_1 &7| &cmushroom_block_1 &6> &7id's: &c0 t/m 15"));
							p.sendMessage(ChatColor
									.translateAlternateColorCodes(
											'&',
											"  &6> &chuge_mushroom_2 &7| &cmushroom_block_2 &6> &7id's: &c0 t/m 15"));
							p.sendMessage(ChatColor.translateAlternateColorCodes(
									'&', "  &6> &clog &6> &7id's: &c0 t/m 5"));
						} else {
							// A variant number is required; with only a name or a non-numeric id, nothing happens.
							if (args[0] != null && args.length > 1 && args[1] != null) {
								try {
									// For example, "/zds log 2" leads to getdoubleslab(p, "log",
									// 2), which stores "LOG:14".
									getdoubleslab(p, args[0], Integer.parseInt(args[1]));
								} catch (NumberFormatException e) {
									// Returning false makes Bukkit show the command's usage text.
									return false;
								}
							} else
								return false;
						}
					} else {
						p.sendMessage(ChatColor.RED
								+ "Je hebt hier geen rechten voor!");
					}
				} else {
					
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', "&6ZDoubleSlab &8> &cInformation &8>"));
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', "  &6> &7Plugin made by: &cAlex Example"));
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', "  &6> &7Plugin version: &c " + pdfFile.getVersion()));
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', "&6ZDoubleSlab &8> &cCommands &8>"));
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', "&7(All this commands are also available with /zdoubleslab)"));
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', "&7(All this commands are also available with /doubleslab)"));
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', "  &6> &7/zds &cSLABNAME &cID"));
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&', "  &6> &7/zds &cblocklist"));
				}
				// Every handled case returns true, including a refused permission.
				return true;
			}
		}
		return false;
	}
}
