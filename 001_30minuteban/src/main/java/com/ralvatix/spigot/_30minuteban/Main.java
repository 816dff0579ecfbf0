package com.ralvatix.spigot._30minuteban;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public void onEnable() {
        // Load config defaults
        FileConfiguration config = this.getConfig();
        // Copying defaults writes any keys missing from the user's config, so the getters used
        // elsewhere find a value.
        config.options().copyDefaults(true);
        this.saveConfig();

        // Create the event listener and the ban timer
        Events e = new Events(this);
        Timer timer = new Timer(this);

        // Trigger registration of the Event Listener
        this.getServer().getPluginManager().registerEvents(e, this);
        // Timer init starts the repeating countdown, so it runs only while the plugin is enabled.
        timer.init();
    }
}
