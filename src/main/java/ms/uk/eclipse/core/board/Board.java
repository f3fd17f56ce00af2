package ms.uk.eclipse.core.board;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * A player's sidebar on a scoreboard of its own, through Bukkit's scoreboard API.
 */
public class Board {

    /**
     * Each board owns a fresh scoreboard, so a change to one player's sidebar never reaches anyone
     * else.
     */
    final org.bukkit.scoreboard.Scoreboard scoreboard;
    final Objective objective;
    String[] lines = new String[0];

    public Board(Player player) {
        scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        objective = scoreboard.registerNewObjective("sidebar", "dummy");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        player.setScoreboard(scoreboard);
    }

    public void updateTitle(String title) {
        objective.setDisplayName(title);
    }

    /**
     * Shows the lines top to bottom. Each entry ends in a colour code of its own, so equal lines
     * stay separate entries.
     */
    public void updateLines(String... newLines) {
        String[] entries = new String[newLines.length];
        for (int i = 0; i < newLines.length; i++) {
            entries[i] = newLines[i] + "\u00a7" + Integer.toHexString(i);
        }
        // Only entries missing from the new set are reset. Kept entries are rescored below instead
        // of being removed and added again.
        for (String old : lines) {
            if (!Arrays.asList(entries).contains(old))
                scoreboard.resetScores(old);
        }
        for (int i = 0; i < entries.length; i++) {
            // The sidebar sorts by descending score, so three lines get 3, 2 and 1, and the first
            // line is on top.
            objective.getScore(entries[i]).setScore(entries.length - i);
        }
        lines = entries;
    }

}
