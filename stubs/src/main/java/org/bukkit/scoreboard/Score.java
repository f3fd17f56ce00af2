// Stand-in for Spigot 1.8.8's org.bukkit.scoreboard.Score: only the members used.
package org.bukkit.scoreboard;

public interface Score {

    void setScore(int score);
}
