/*
 * Checks the per-player sidebar: after a tick each joined player's board shows the title and the
 * online count between two separators. When a player quits, that player's refresh task stops while
 * the other player's keeps running.
 */
package ms.uk.eclipse.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ScoreboardTest extends ServerHarness {

    static final String SEPARATOR = "\u00a77\u00a7m--------------------";

    /**
     * Each entry ends in a colour code of its index, 0 to 2, as Board.updateLines appends to keep
     * the equal separators apart; %1$s takes the player's name.
     */
    String sidebar(String count) {
        return "sidebar: \u00a7lNova \u00a77Craft\n[%1$s] sidebar: " + SEPARATOR + "\u00a70\n[%1$s] sidebar: Online: \u00a77" + count
                + "\u00a71\n[%1$s] sidebar: " + SEPARATOR + "\u00a72\n";
    }

    @Test
    public void joinedPlayersSeeTheOnlineCountUntilTheyQuit() throws Exception {
        run("join Alice", "join Bob");
        ticks(1);
        assertEquals("[Alice] " + String.format(sidebar("2"), "Alice"), run("sidebar Alice"));
        assertEquals("[Bob] " + String.format(sidebar("2"), "Bob"), run("sidebar Bob"));
        // The boards' refresh tasks are the only scheduled ones: Alice's is task 1, Bob's task 2.
        assertTrue(Bukkit.getScheduler().isQueued(2));
        run("quit Bob");
        ticks(20);
        assertEquals("[Alice] " + String.format(sidebar("1"), "Alice"), run("sidebar Alice"));
        assertFalse(Bukkit.getScheduler().isQueued(2));
        assertTrue(Bukkit.getScheduler().isQueued(1));
    }

}
