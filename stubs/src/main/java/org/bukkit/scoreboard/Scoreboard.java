// Stand-in for Spigot 1.8.8's org.bukkit.scoreboard.Scoreboard: only the members used.
package org.bukkit.scoreboard;

public interface Scoreboard {

    Objective registerNewObjective(String name, String criteria);

    void resetScores(String entry);
}
