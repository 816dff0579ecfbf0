// Stands in for the Bukkit API's plug-in.
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

    FileConfiguration getConfig();

    void saveConfig();

    Server getServer();

    Logger getLogger();
}
