/*
 * Drives the plug-in in target/classes through org.bukkit.Server.run with scripted lines for one
 * player, and checks what the player is told or which block each place line yields, printed as
 * TYPE:DATA. play joins the lines, reads the output as UTF-8 and strips each section sign together
 * with the character after it, so the expected text carries no colour codes.
 */
package me.Welveza.ZDoubleSlab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

public class MainTest {
	static final String USAGE = "/zds [blocklist | SLABNAME ID]\n";
	static final String NONE = "Deze blok bestaat niet.\n";

	/** What the player gets from these lines on the stand-in server, colours left out. */
	static String play(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// Every call builds a new Server and player, and running out of lines disables the
			// plug-in.
			Server.run(new File("target/classes"), new BufferedReader(new StringReader(String.join("\n", lines))),
					new PrintStream(out, true, "UTF-8"));
			return out.toString("UTF-8").replaceAll("\u00A7.", "");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	void info() {
		assertTrue(play("/zds").contains("Plugin version:  1.0\n"));
	}

	@Test
	void blocklist() {
		assertTrue(play("op", "/zds blocklist").contains("wood_step | 126 > id's: 0 t/m 5\n"));
	}

	@Test
	void chosenBlockIsPlaced() {
		assertEquals("DOUBLE_STEP:3\n", play("op", "/zds stone_slab 3", "place"));
	}

	@Test
	void refusedWithoutOp() {
		assertEquals("Je hebt hier geen rechten voor!\nNothing in hand\n", play("/zds log 1", "place"));
	}

	@Test
	void disableLogsVersion() {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		Logger.getLogger("Minecraft").addHandler(handler);
		// flush pushes the handler's buffered records into log before the check.
		play();
		handler.flush();
		assertTrue(log.toString().contains("[ZDoubleSlab] v1.0 is now disabled!"));
	}

	@Test
	void aliasesAndCase() {
		assertEquals("WOOD_DOUBLE_STEP:5\nWOOD_DOUBLE_STEP:0\nDOUBLE_STEP:4\n",
				play("op", "/zds wood_step 5", "place", "/zds 126 0", "place", "/zds STONE_SLAB 4", "place"));
	}

	@Test
	void firstRefusedIdsAndNoIdOrNonNumericIdGiveNothing() {
		// The two usage lines come from the id being missing and then not numeric, the next seven
		// choices each give NONE, and place then finds an empty hand.
		assertEquals(USAGE + USAGE + NONE + NONE + NONE + NONE + NONE + NONE + NONE + "Nothing in hand\n",
				play("op", "/zds log", "/zds log x", "/zds wooden_slab 6", "/zds 43 16", "/zds stone_slab2 1", "/zds huge_mushroom_1 16",
						"/zds mushroom_block_2 16", "/zds log 6", "/zds log -1", "place"));
	}

	@Test
	void logIds() {
		// Expected data is 12 plus the id: ids 0 to 3 give LOG:12 to LOG:15, and ids 4 and 5 give
		// LOG_2:12 and LOG_2:13.
		assertEquals("LOG:12\nLOG:15\nLOG_2:12\nLOG_2:13\n",
				play("op", "/zds log 0", "place", "/zds log 3", "place", "/zds log 4", "place", "/zds log 5", "place"));
	}

	@Test
	void secondChoiceReplacesFirstWithoutSecondBedrock() {
		assertEquals("LOG:13\n", play("op", "/zds stone_slab 1", "/zds log 1", "place"));
		// addItem fills the first empty slot, so a second item would sit in slot 1; null there
		// means only one item was handed out.
		assertNull(Main.pl.blockplacer.keySet().iterator().next().getInventory().getItem(1));
	}

	@Test
	void plainBedrockStaysBedrock() {
		assertEquals("BEDROCK:0\n", play("op", "give BEDROCK", "/zds log 1", "place"));
	}
}
