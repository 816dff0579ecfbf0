package com.ralvatix.spigot.tempban;

import org.bukkit.plugin.Plugin;

public class Timer {
    private Plugin pl;

    Timer(Plugin pl) {
        this.pl = pl;
    }

    public void init() {
        // 20 ticks make one second, so the period below is 1200 ticks.
        int sec = 60; // Execute task each 60 seconds

        // Server scheduler
        pl.getServer().getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {
                if (pl.getConfig().contains("banned-players")) {

                    // Reduce time-left in config for all banned players
                    for (String key : pl.getConfig().getConfigurationSection("banned-players").getKeys(false)) {
                        // Get time left
                        int timeLeft = pl.getConfig().getInt("banned-players." + key);
                        // Reduce with 1
                        pl.getConfig().set("banned-players." + key, timeLeft - 1);
                        // Saving on every entry means a stop partway through still keeps the
                        // decrements already done.
                        pl.saveConfig();
                        // Check if banned timeLeft <= 0
                        if (pl.getConfig().getInt("banned-players." + key) <= 0) {
                            // Remove section from config
                            pl.getConfig().set("banned-players." + key, null);
                            pl.saveConfig();
                        }
                    }
                }
            }
        }, 20L * sec, 20L * sec);
    }
}
