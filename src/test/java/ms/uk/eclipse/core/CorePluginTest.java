/*
 * Drives the plugin end to end through ServerHarness. Console lines join and quit players, chat,
 * run commands and click menus, and each test checks what reached the players and what the
 * database holds. The tests cover enabling and disabling, ranks on join, chat and message toggles,
 * time commands, help links, the hub request, ping, the settings menu and the core Player's
 * helpers.
 */
package ms.uk.eclipse.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import ms.uk.eclipse.core.entity.Player;
import ms.uk.eclipse.core.utils.message.InfoMessage;
import ms.uk.eclipse.core.utils.message.JoinMessage;

import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class CorePluginTest extends ServerHarness {

    /**
     * Gives the offline-mode UUID the server assigns a name, a name-based UUID of "OfflinePlayer:"
     * plus the name, without dashes, to match PlayerData rows.
     */
    static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    static Player player(String name) {
        return CorePlugin.getInstance().getPlayerManager().getPlayer(name);
    }

    /**
     * Counts the MySQL sessions of user core; the test's own connection and the plugin's each
     * count one, giving 2 while enabled and 1 after stop.
     */
    String connections() throws Exception {
        return query("SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER = 'core'");
    }

    @Test
    public void enableCreatesTablesAndDefaultRankAndDisableClosesTheDatabase() throws Exception {
        assertEquals("PlayerData\nRanks\n", query("SHOW TABLES"));
        assertEquals("Default", CorePlugin.getInstance().getRankManager().getRanks().get(0).getRankName());
        assertEquals("2\n", connections());
        // The session count may lag the close, so the loop polls up to 50 times at 20 ms, about
        // one second, before the final check.
        server.stop();
        for (int i = 0; i < 50 && !connections().equals("1\n"); i++) {
            Thread.sleep(20);
        }
        assertEquals("1\n", connections());
        enable();
    }

    @Test
    public void joinBuildsThePlayerWithTheStoredRankAndQuitDropsIt() throws Exception {
        database.createStatement().execute("INSERT INTO Ranks (RANK, PREFIX, POWER, COLOR) VALUES ('Vip', '[Vip]', 10, '\u00a76')");
        database.createStatement().execute("INSERT INTO PlayerData VALUES ('" + uuid("Bob") + "', 'Vip')");
        // The rows are written directly and the server restarted, so on enable the plugin must
        // read Vip and Bob's rank from the database.
        server.stop();
        enable();
        // Alice has no stored row and gets Default's green, while Bob's tab-list name takes Vip's
        // gold.
        assertHas(run("join Alice", "join Bob"), "[Alice] tab-list name: \u00a7aAlice", "[Bob] tab-list name: \u00a76Bob");
        assertEquals("Vip", player("Bob").getRank().getRankName());
        run("quit Bob");
        assertNull(player("Bob"));
        assertNotNull(player("Alice"));
        // Carol's join, given with banned, is refused, and she must not be left in the manager.
        assertHas(run("join Carol banned"), "Carol was refused");
        assertNull(player("Carol"));
    }

    @Test
    public void chatIsFormattedByRankAndSkipsPlayersWithGlobalChatOff() throws Exception {
        run("join Alice", "join Bob");
        // Chat reaches every player, sender included, as rank colour, name, gray colon and a reset
        // before the text.
        assertHas(run("Alice hello there"), "[Alice] \u00a7aAlice\u00a77: \u00a7rhello there", "[Bob] \u00a7aAlice\u00a77: \u00a7rhello there");
        // After Bob turns global chat off he gets the notice and Alice still sees her message, but
        // none of her chat reaches Bob.
        String toggled = run("Bob /tgc", "Alice again");
        assertHas(toggled, "[Bob] \u00a75\u2723 \u00a7dYour global chat has been set to", "[Alice] \u00a7aAlice\u00a77: \u00a7ragain");
        assertHasNot(toggled, "[Bob] \u00a7aAlice");
        assertHas(run("Bob /togglechat", "Alice back"), "[Bob] \u00a7aAlice\u00a77: \u00a7rback");
    }

    @Test
    public void privateMessagesAndRepliesStopAtDisabledMessages() throws Exception {
        run("join Alice", "join Bob");
        // The receiver sees From and the sender To; the double space after each is part of the
        // expected text.
        assertHas(run("Alice /msg Bob hi there"), "[Bob] \u00a77(From  \u00a7aAlice\u00a77) hi there", "[Alice] \u00a77(To  \u00a7aBob\u00a77) hi there");
        assertHas(run("Bob /r hello back"), "[Alice] \u00a77(From  \u00a7aBob\u00a77) hello back", "[Bob] \u00a77(To  \u00a7aAlice\u00a77) hello back");
        assertHas(run("Alice /message Bob"), "[Alice] \u00a7c/message <Player> <Message>");
        assertHas(run("Alice /r"), "[Alice] \u00a7c/r <Message>");
        assertHas(run("Alice /msg Carol hi"), "[Alice] \u00a74\u2716 Error \u2716 \u00a7cThat player is not online.");
        assertHas(run("Bob /tpm"), "[Bob] \u00a75\u2723 \u00a7dYour messages has been set to");
        // Once Bob disables messages, both /msg and /r to him are refused to Alice and nothing
        // reaches Bob.
        String refused = run("Alice /msg Bob hi", "Alice /r hi");
        assertHas(refused, "[Alice] \u00a74\u2716 Error \u2716 \u00a7cThat player has their messages disabled.");
        assertHasNot(refused, "[Bob]");
        assertHas(run("Bob /togglemessages", "Alice /msg Bob hi"), "[Bob] \u00a77(From  \u00a7aAlice\u00a77) hi");
        assertHas(run("join Carol", "Carol /reply hi"), "[Carol] \u00a74\u2716 Error \u2716 \u00a7cYou do not have any message history.");
    }

    @Test
    public void dayAndNightFixTheOwnTime() throws Exception {
        run("join Alice", "join Bob");
        String night = run("Alice /night");
        assertHas(night, "[Alice] player time: 14000 (fixed)", "[Alice] \u00a75\u2723 \u00a7dYour time  has been set to");
        assertHasNot(night, "[Bob]");
        assertHas(run("Alice /day"), "[Alice] player time: 0 (fixed)", "[Alice] \u00a75\u2723 \u00a7dYour time has been set to");
    }

    @Test
    public void helpShowsLinksThatOpenOnClick() throws Exception {
        run("join Alice");
        // The Discord line carries a hover text and an OPEN_URL click event with the link.
        assertHas(run("Alice /help"), "[Alice] \u00a77\u25a0 \u00a7b\u00a7lNova Craft Info\u00a77 \u25a0",
                "[Alice] \u00a77Owners: \u00a7bPlayerOne, PlayerTwo",
                "[Alice] \u00a77Discord: \u00a7bhttps://discord.novacraft.example {hover: \u00a76\u00a7lClick to open} {click: OPEN_URL https://discord.novacraft.example}");
    }

    @Test
    public void hubAsksTheProxyForTheConfiguredServer() throws Exception {
        run("join Alice");
        assertEquals("[Alice] plugin message on BungeeCord: Connect hub\n", run("Alice /hub"));
    }

    @Test
    public void pingTellsTheOwnLatency() throws Exception {
        // The 42 sets Alice's latency, which /ping reads back with the info prefix and a closing
        // period.
        run("join Alice 42");
        assertEquals("[Alice] \u00a71\u270e \u00a79Your ping is 42ms.\n", run("Alice /ping"));
    }

    @Test
    public void settingsMenuRunsEachClickAndKeepsItsItems() throws Exception {
        run("join Alice", "join Bob");
        // The settings menu opens with two rows, 18 slots, and its three items in slots 0 to 2.
        assertHas(run("Alice /settings"), "[Alice] opened inventory '\u00a77\u25a0 \u00a73\u00a7lSettings\u00a77 \u25a0' (18 slots): 0=\u00a7l\u00a7fChange Time\u00a77. 1=\u00a7l\u00a7fToggle Global Chat\u00a77. 2=\u00a7l\u00a7fToggle Messages\u00a77.\n");
        // Slot 0 switches the time, first to 14000 and then back to 0, and each menu click is
        // cancelled.
        assertHas(run("click Alice 0"), "[Alice] player time: 14000 (fixed)", "[Alice] click on slot 0: cancelled");
        assertHas(run("click Alice 0"), "[Alice] player time: 0 (fixed)");
        assertHas(run("click Alice 1"), "[Alice] \u00a75\u2723 \u00a7dYour global chat has been set to", "[Alice] click on slot 1: cancelled");
        assertHas(run("click Alice 2", "Bob /msg Alice hi"), "[Alice] \u00a75\u2723 \u00a7dYour messages has been set to", "That player has their messages disabled");
        // Slot 9 has no item or task, yet the click is still cancelled by the menu.
        assertHas(run("click Alice 9"), "[Alice] click on slot 9: cancelled");
        // Closing clears the open menu, so a later click in slot 0 is not cancelled and runs
        // nothing.
        run("close Alice");
        assertNull(player("Alice").getOpenMenu());
        assertEquals("[Alice] click on slot 0: not cancelled\n", run("click Alice 0"));
    }

    @Test
    public void rankIsRefusedWithoutPermission() throws Exception {
        run("join Bob");
        // Bob lacks the permission, so /rank is refused and no row is written, leaving Ranks
        // empty.
        assertEquals("[Bob] \u00a74\u2716 Error \u2716 \u00a7cYou do not have permission to use this command.\n", run("Bob /rank create Admin"));
        assertEquals("", query("SELECT * FROM Ranks"));
    }

    @Test
    public void corePlayerCallsReachTheServerPlayer() throws Exception {
        run("join Alice", "Alice /settings");
        Player alice = player("Alice");
        alice.bukkit().getInventory().setItem(0, new ItemStack(Material.PAPER));
        alice.bukkit().getInventory().setItem(5, new ItemStack(Material.PAPER));
        alice.bukkit().getInventory().setItem(6, new ItemStack(Material.SIGN));
        // The two PAPER stacks of data 0 count, and the SIGN does not, giving 2.
        assertEquals(2, alice.getNumber(Material.PAPER, (short) 0));
        alice.clearInventory();
        assertEquals(0, alice.getNumber(Material.PAPER, (short) 0));
        output.reset();
        alice.message(new InfoMessage("Hello"));
        alice.heal();
        alice.closeInventory();
        // heal sets food level 20, health 20.0 and saturation 20.0; closeInventory closes the
        // settings menu and clears the open menu too.
        assertEquals("[Alice] \u00a71\u270e \u00a79Hello.\n[Alice] food level: 20\n[Alice] health: 20.0\n[Alice] saturation: 20.0\n"
                + "[Alice] closed inventory '\u00a77\u25a0 \u00a73\u00a7lSettings\u00a77 \u25a0'\n", output.toString("UTF-8"));
        assertNull(alice.getOpenMenu());
    }

    @Test
    public void setValuesShowTheirColourAndAJoinMessageArrivesOnce() throws Exception {
        run("join Alice");
        assertEquals("[Alice] \u00a75\u2723 \u00a7dYour global chat has been set to \u00a7cdisabled.\n", run("Alice /toggleglobalchat"));
        assertEquals("[Alice] \u00a75\u2723 \u00a7dYour global chat has been set to \u00a7aenabled.\n", run("Alice /toggleglobalchat"));
        output.reset();
        // A JoinMessage gives two lines: the text with the verb in purple, then a join line
        // carrying the given RUN_COMMAND event.
        player("Alice").message(new JoinMessage("Bob", "started", "a game", new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/join Bob")));
        assertEquals("[Alice] \u00a7fBob has \u00a75started\u00a7f a game.\n[Alice] \u00a7f\u00a7a\u00a7l Click To Join {click: RUN_COMMAND /join Bob}\n",
                output.toString("UTF-8"));
    }

}
