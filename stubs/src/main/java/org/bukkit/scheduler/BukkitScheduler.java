// Stands in for the Bukkit API's scheduler, which runs tasks as the server's ticks go by (20 a second).
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    // Each task's next tick and period.
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long tick;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // Unlike Bukkit, scheduling the same task again replaces it.
        tasks.put(task, new long[] {tick + delay, period});
        return tasks.size();
    }

    public void advance(long ticks) {
        for (long end = tick + ticks; tick < end; ) {
            tick++;
            tasks.forEach((task, times) -> {
                if (times[0] == tick) {
                    task.run();
                    times[0] += times[1];
                }
            });
        }
    }
}
