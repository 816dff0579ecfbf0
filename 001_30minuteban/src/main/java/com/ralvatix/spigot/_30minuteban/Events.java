/*
 * Enforces a death ban: each death can rewrite the death message, run a console command and kick
 * the player, depending on boolean config switches. A ban is stored as the player's name under
 * "banned-players" with the configured ban time, and saved to the config file. Every join walks
 * those entries and kicks a matching player, showing the stored remaining value. Config is read
 * fresh on each event, so a changed or removed entry takes effect at the next join.
 */
package com.ralvatix.spigot._30minuteban;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class Events implements Listener {

    private Plugin pl;

    /* CONSTRUCTOR */
    Events(Plugin pl) {
        this.pl = pl;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();

        if (pl.getConfig().getBoolean("enable-death-message")) {
            // The player's name is stripped from the original death message to leave the cause, so
            // "Steve fell from a high place" gives " fell from a high place" for {cause}.
            e.setDeathMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("death-message").replace("%p", p.getName()).replace("{cause}", e.getDeathMessage().replace(p.getName(), ""))));
        }

        if (pl.getConfig().getBoolean("execute-command")) {
            pl.getServer().dispatchCommand(pl.getServer().getConsoleSender(), pl.getConfig().getString("command").replace("%p", p.getName()));
            pl.getLogger().log(Level.INFO, p.getName() + " died. Executed the following command: " + pl.getConfig().getString("command").replace("%p", p.getName()));
        }

        if (pl.getConfig().getBoolean("ban-player")) {
            p.kickPlayer(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("ban-message").replace("{timeLeft}", pl.getConfig().getString("ban-time"))));
            pl.getConfig().set("banned-players." + p.getName(), pl.getConfig().getInt("ban-time"));
            // Saving right away keeps the ban in the file across restarts.
            pl.saveConfig();
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // If a config value for 'banned players' exists
        if (this.pl.getConfig().contains("banned-players")) {

            // Loop over every banned player
            for (String key : pl.getConfig().getConfigurationSection("banned-players").getKeys(false)) {
                // The name match ignores case, while the death handler stores the name with its
                // exact case.
                if (e.getPlayer().getName().equalsIgnoreCase(key)) {
                    // Get the message that should be shown to a player when he tries to join.
                    String message = ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("banned-message"));

                    Integer timeLeft = pl.getConfig().getInt("banned-players." + key);

                    // Replace {timeLeft} with the integer value
                    message = message.replace("{timeLeft}", timeLeft.toString());

                    // Kick the player
                    e.getPlayer().kickPlayer(message);
                }
            }
        }
    }
}
