// Stand-in for the server API: a task that the server's scheduler runs.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /** Has the scheduler call run() after delay ticks, then every period ticks. */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        // Ignores plugin and returns no task, unlike Bukkit.
        Bukkit.getServer().scheduleTimer(this, delay, period);
    }
}
