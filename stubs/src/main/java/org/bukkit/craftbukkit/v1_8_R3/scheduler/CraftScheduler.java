// Stand-in for CraftBukkit's scheduler: repeating tasks run on the main thread, one heartbeat a tick.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftScheduler implements BukkitScheduler {

    private final Map<Integer, long[]> timings = new LinkedHashMap<Integer, long[]>();
    private final Map<Integer, Runnable> tasks = new LinkedHashMap<Integer, Runnable>();
    private int ids = 0;
    private long currentTick = 0;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(++ids, task);
        timings.put(ids, new long[] {currentTick + delay, period});
        return ids;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
        timings.remove(taskId);
    }

    public boolean isQueued(int taskId) {
        return tasks.containsKey(taskId);
    }

    public void mainThreadHeartbeat() {
        currentTick++;
        for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
            long[] timing = timings.get(id);
            if (timing != null && timing[0] <= currentTick) {
                timing[0] += timing[1];
                // A task's exception escapes and skips the rest of this tick; Spigot logs it and
                // goes on.
                tasks.get(id).run();
            }
        }
    }
}
