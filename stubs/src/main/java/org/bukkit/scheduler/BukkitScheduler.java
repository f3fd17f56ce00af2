// Stand-in for Spigot 1.8.8's org.bukkit.scheduler.BukkitScheduler: only the members used.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

    void cancelTask(int taskId);

    boolean isQueued(int taskId);
}
