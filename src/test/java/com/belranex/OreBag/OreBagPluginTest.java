/*
 * Checks OreBag's store, withdraw and check commands from outside by typing console lines into a
 * StandInServer and reading back everything the senders were sent. Each test gets a fresh server
 * whose plug-in data folder sits in a new temporary folder. load() must run before any typing,
 * because it reads plugin.yml and enables the plug-in. Results are judged three ways: by the
 * printed messages, by counting the items left in a player's inventory, and by reading
 * OreBagPlugin's static bag maps directly.
 */
package com.belranex.OreBag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class OreBagPluginTest {

		// Server that loads OreBag through plugin.yml, its plugins folder, and what it prints

		@Rule
		public final TemporaryFolder plugins = new TemporaryFolder();
		/**
		 * Every sender and the dropped-item world print here, and the PrintStream is built with
		 * autoflush so each line lands in the buffer at once.
		 */
		private final ByteArrayOutputStream output = new ByteArrayOutputStream();
		private StandInServer server;

		@Before
		public void load() throws Exception {
			// The data folder comes from the temporary folder's root, so a second load() in the
			// same test finds the files of the first.
			server = new StandInServer(new PrintStream(output, true), plugins.getRoot());
			server.load();
		}

		// Type lines on the console and give back what they printed

		private String type(String... lines) {
			// Clearing first means the result holds only what these lines printed.
			output.reset();
			for (String line : lines) {
				server.handle(line);
			}
			return output.toString();
		}

		private int inInventory(String player, Material mat, int durability) {
			PlayerInventory inventory = server.getPlayer(player).getInventory();
			int amount = 0;
			// Counts by probing ever larger amounts until one fails; with 6 matching items it
			// tries 1 through 7 and returns 6. Durability is part of the match, so INK_SACK:4 is
			// counted apart from plain INK_SACK.
			while (inventory.containsAtLeast(new ItemStack(mat, amount + 1, (short) durability), amount + 1)) {
				amount++;
			}
			return amount;
		}

		// Jobs

		@Test
		public void loadingEnablesStoreWithdrawAndCheck() {
			// The console holds every permission but is no player, and /fly is not among the
			// commands plugin.yml declares.
			String out = type("console /store coal", "console /withdraw coal", "console /check", "console /fly");
			assertTrue(out.contains("[console] [OreBag] Console does not have an Ore Bag!"));
			assertTrue(out.contains("[console] [OreBag] Console has no Ore Bag to store items in!"));
			assertTrue(out.contains("[console] [OreBag] Console does not have its own Ore Bag!"));
			assertTrue(out.contains("[console] Unknown command."));
		}

		@Test
		public void storeMovesItemsFromInventoryIntoBag() throws Exception {
			String out = type("join storer orebag.store orebag.store.*", "give storer INK_SACK:4 10", "storer /store lapis 4");
			assertTrue(out.contains("[storer] [OreBag] 4 items have been placed in the Ore Bag!"));
			// 10 given minus 4 stored leaves 6.
			assertEquals(6, inInventory("storer", Material.INK_SACK, 4));
			assertEquals(Integer.valueOf(4), OreBagPlugin.lapisInventory.get("storer"));
			// A restart starts with empty bags, as a new class loader would, and loads what was saved
			server.stop();
			// The bag maps are static and outlive stop(), so they are emptied by hand before
			// reloading.
			for (Material mat : Material.values()) {
				OreBagPlugin.getInventory(mat).clear();
			}
			load();
			assertTrue(type("join storer orebag.check", "storer /check").contains("[storer] Lapis: 4"));
		}

		@Test
		public void withdrawMovesItemsBackAndDropsWhatDoesNotFit() {
			type("join taker orebag.*", "give taker COAL 128", "taker /store coal 128", "taker /withdraw coal");
			assertEquals(1, inInventory("taker", Material.COAL, 0));
			// 2240 diamonds fill 35 slots of 64, leaving only the slot with 1 coal; withdrawing 70
			// tops that slot up by 63 and drops the other 7, and the bag keeps 128 - 1 - 70 = 57.
			String out = type("give taker DIAMOND 2240", "taker /withdraw coal 70");
			assertTrue(out.contains("[taker] [OreBag] Insufficient space, some items have been dropped!"));
			assertTrue(out.contains("[taker] [OreBag] You have withdraw 70 items from the Ore Bag!"));
			assertEquals(64, inInventory("taker", Material.COAL, 0));
			assertEquals(7, server.dropped.get(0).getItemStack().getAmount());
			assertEquals(Integer.valueOf(57), OreBagPlugin.coalInventory.get("taker"));
		}

		@Test
		public void checkListsOwnBag() {
			String out = type("join owner orebag.*", "give owner QUARTZ 3", "owner /store quartz 3", "owner /check");
			assertTrue(out.contains("[owner] Your inventory contains:\n[owner] Coal: 0\n"));
			assertTrue(out.contains("[owner] Quartz: 3"));
		}

		@Test
		public void checkListsAnotherPlayersBag() {
			String out = type("join digger orebag.*", "give digger GOLD_ORE 2", "digger /store gold 2",
					"join viewer orebag.check.other", "viewer /check DIGGER");
			assertTrue(out.contains("[viewer] Gold: 2"));
			assertFalse(out.contains("[viewer] Your inventory contains:"));
		}

		// Rules and error paths

		@Test
		public void missingPermissionNodesRefuse() {
			String out = type("join a orebag.store.coal orebag.withdraw.coal orebag.check", "give a COAL 5",
					"join b orebag.store orebag.withdraw orebag.store.iron", "give b COAL 5",
					"a /store coal", "a /withdraw coal", "b /store coal", "b /withdraw coal", "a /check b");
			// Splitting on the message gives one piece more than it occurs, since each message is
			// followed by a newline.
			assertEquals(5, out.split("You do not have permission to do this!").length - 1);
			// b's five coal never moved, so nothing was stored.
			assertEquals(5, inInventory("b", Material.COAL, 0));
		}

		@Test
		public void unusableArgumentsAreRejected() {
			String out = type("join c orebag.*", "give c EMERALD 5", "c /store emerald", "c /store dirt", "c /withdraw dirt",
					"c /store emerald 2x", "c /withdraw emerald -1", "c /store emerald 1 2", "c /withdraw emerald 1 2", "c /store");
			assertEquals(2, out.split("Your Ore Bag cannot store this!").length - 1);
			assertEquals(2, out.split("Item amount must be in numerical form!").length - 1);
			assertEquals(3, out.split("Invalid Parameters!").length - 1);
			// Only the first, amountless /store moved an emerald, taking 5 down to 4.
			assertEquals(4, inInventory("c", Material.EMERALD, 0));
		}

		@Test
		public void tooFewItemsAreRefused() {
			String out = type("join d orebag.*", "give d INK_SACK 5", "d /store lapis", "d /withdraw diamond",
					"give d DIAMOND 2", "d /store diamond 3", "d /store diamond 2", "d /withdraw diamond 3");
			assertEquals(2, out.split("Your inventory does not have enough of this item to deposit!").length - 1);
			assertTrue(out.contains("[d] [OreBag] You do not have any of that item."));
			assertTrue(out.contains("[d] [OreBag] Your Ore Bag does not contain enough items for this!"));
			// Only /store diamond 2 succeeded; the requests for 3 changed nothing.
			assertEquals(Integer.valueOf(2), OreBagPlugin.diamondInventory.get("d"));
		}

		@Test
		public void checkOnPlayerNotOnlineOrWithTooManyArguments() {
			// Sent from the console, which passes every permission check, so only the lookup and
			// the argument count can refuse.
			String out = type("console /check nobody", "console /check a b");
			assertTrue(out.contains("[console] [OreBag] No player found!"));
			assertTrue(out.contains("[console] [OreBag] Invalid Parameters!"));
		}
}
