/*
 * Bans a player for a fixed time after death: on death it kicks them and stores a count of 30
 * under "banned-players.<name>" in the plugin config. On join it checks each stored name and kicks
 * a match with the banned message, filling in the remaining count. The config entries are the only
 * ban state.
 */
package com.ralvatix.spigot.tempban;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class Events implements Listener {
    private Plugin pl;

    Events(Plugin pl) {
        this.pl = pl;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();

        // Kick and ban player
        p.kickPlayer(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("ban-message")));

        // Set player ban time in config
        pl.getConfig().set("banned-players." + p.getName(), 30);
        // Saving at once writes the new ban to disk, so it survives a restart before any later
        // save.
        pl.saveConfig();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (pl.getConfig().contains("banned-players")) {
            // getKeys(false) yields only the direct children, which are the stored player names.
            for (String key : pl.getConfig().getConfigurationSection("banned-players").getKeys(false)) {
                // Names are compared ignoring case, so a join as "steve" still matches an entry
                // stored as "Steve".
                if (e.getPlayer().getName().equalsIgnoreCase(key)) {
                    String message = ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("banned-message"));

                    // Add timeLeft to the message
                    Integer timeLeft = pl.getConfig().getInt("banned-players." + key);
                    // With a stored value of 12, every "{timeLeft}" in the message becomes "12".
                    message = message.replace("{timeLeft}", timeLeft.toString());

                    e.getPlayer().kickPlayer(message);
                }

            }
        }
    }
}
