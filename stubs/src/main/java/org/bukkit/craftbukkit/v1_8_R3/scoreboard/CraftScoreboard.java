// Stand-in for CraftBukkit's scoreboard: one objective, kept as the sidebar a player sees.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class CraftScoreboard implements Scoreboard {

    private final Map<String, Integer> scores = new HashMap<String, Integer>();
    private String title;
    private DisplaySlot slot;

    public Objective registerNewObjective(String name, String criteria) {
        // Every objective shares the one title, slot and score map, and a repeated name is
        // accepted; Spigot keeps objectives apart and throws on a name already registered.
        title = name;
        return new Objective() {
            public void setDisplayName(String displayName) {
                title = displayName;
            }

            public void setDisplaySlot(DisplaySlot displaySlot) {
                slot = displaySlot;
            }

            public Score getScore(final String entry) {
                return score -> scores.put(entry, score);
            }
        };
    }

    public void resetScores(String entry) {
        scores.remove(entry);
    }

    /** The sidebar as the client shows it: the title, then the entries from the highest score down. */
    public List<String> getSidebar() {
        List<String> lines = new ArrayList<String>();
        if (slot != DisplaySlot.SIDEBAR) {
            return lines;
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(scores.entrySet());
        Collections.sort(entries, (a, b) -> b.getValue() - a.getValue());
        lines.add(title);
        for (Map.Entry<String, Integer> entry : entries) {
            lines.add(entry.getKey());
        }
        return lines;
    }
}
