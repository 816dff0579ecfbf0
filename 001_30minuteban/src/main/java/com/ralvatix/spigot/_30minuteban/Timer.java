package com.ralvatix.spigot._30minuteban;

import org.bukkit.plugin.Plugin;

class Timer {
    private Plugin pl;

    /* CONSTRUCTOR */
    Timer(Plugin pl) {
        this.pl = pl;
    }

    public void init() {
        // 20 ticks per second times 60 gives 1200 ticks, which is one minute per run and also the
        // first delay.
        int sec = 60;
        // Every a minute
        pl.getServer().getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
            @Override
            public void run() {
                // Check for banned players every minute
                if (pl.getConfig().contains("banned-players")) {
                    for (String key : pl.getConfig().getConfigurationSection("banned-players").getKeys(false)) {
                        int timeLeft = pl.getConfig().getInt("banned-players." + key);
                        // Each run removes one minute, so a value of 30 clears after 30 runs, or
                        // about 30 minutes.
                        pl.getConfig().set("banned-players." + key, (timeLeft - 1));
                        pl.saveConfig();

                        // Verify value of banned player after it was subtracted by 1
                        if (pl.getConfig().getInt("banned-players." + key) <= 0) {
                            // Remove banned player
                            pl.getConfig().set("banned-players." + key, null);
                            // A player is unbanned once the count reaches zero or less, which ends
                            // the kick on join.
                            pl.saveConfig();
                        }
                    }
                }
            }
        }, 20L * sec,  20L * sec); // Repeat every minute
    }
}
