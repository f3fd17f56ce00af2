// Stand-in for Spigot 1.8.8's org.bukkit.scoreboard.Objective: only the members used.
package org.bukkit.scoreboard;

public interface Objective {

    void setDisplayName(String displayName);

    void setDisplaySlot(DisplaySlot slot);

    Score getScore(String entry);
}
