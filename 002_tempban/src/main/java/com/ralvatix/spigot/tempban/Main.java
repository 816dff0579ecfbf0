package com.ralvatix.spigot.tempban;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		// No config file? Generate a new one with default messages.
		FileConfiguration config = this.getConfig();
		// Keys missing from config.yml take the bundled defaults, so both messages exist.
		config.options().copyDefaults(true);
		saveConfig();

		// Create event listener
		Events e = new Events(this);

		// Create time scheduler
		Timer timer = new Timer(this);

		// register events and start timer
		getServer().getPluginManager().registerEvents(e, this);
		// The listener is registered before the countdown starts.
		timer.init();
	}
}
