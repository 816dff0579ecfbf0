// Stands in for the Minecraft server that loads Bukkit plug-ins, with a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    public final List<String> dispatchedCommands = new ArrayList<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public CommandSender getConsoleSender() {
        // Returns a new sender on each call, while Bukkit returns its one console sender.
        return new CommandSender();
    }

    /**
     * Prints and records the command line instead of running it, and returns true for any text,
     * unlike Bukkit, which sends the line to its registered commands.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println("CONSOLE issued server command: /" + commandLine);
        dispatchedCommands.add(commandLine);
        return true;
    }

    public void enable(JavaPlugin plugin, String name, File dataFolder) {
        plugin.init(this, name, dataFolder);
        plugin.onEnable();
        System.out.println("Enabled " + name);
    }

    public Player join(String name) throws Exception {
        Player player = new Player(name);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        if (player.getKickMessage() == null) {
            System.out.println(name + " joined the game");
        }
        return player;
    }

    public PlayerDeathEvent death(String name, String text) throws Exception {
        PlayerDeathEvent event = new PlayerDeathEvent(new Player(name), name + " " + text);
        pluginManager.callEvent(event);
        System.out.println(event.getDeathMessage());
        return event;
    }

    // Enables the plug-in jars named in args, then reads the console.
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String path : args) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(path).toURI().toURL()}, Server.class.getClassLoader());
            Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
            String name = description.get("name").toString();
            Class<?> main = loader.loadClass(description.get("main").toString());
            server.enable((JavaPlugin) main.getDeclaredConstructor().newInstance(), name, new File("plugins", name));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split("\\s+", 3);
            if (words.length == 2 && words[0].equals("join")) {
                server.join(words[1]);
            } else if (words.length == 3 && words[0].equals("death")) {
                server.death(words[1], words[2]);
            } else if (words.length == 2 && words[0].equals("wait") && words[1].matches("\\d{1,9}")) {
                server.getScheduler().advance(Long.parseLong(words[1]) * 1200);
            } else {
                System.out.println("Usage: join NAME | death NAME TEXT | wait MINUTES | stop");
            }
        }
    }
}
