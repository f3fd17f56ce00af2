// Stand-in for Spigot 1.8.8's org.bukkit.scoreboard.ScoreboardManager: only the members used.
package org.bukkit.scoreboard;

public interface ScoreboardManager {

    Scoreboard getNewScoreboard();
}
