// Stands in for the Bukkit API's online player.
package org.bukkit.entity;

public class Player {
    private final String name;
    private String kickMessage;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void kickPlayer(String message) {
        // Only records the message, while Bukkit disconnects the player.
        kickMessage = message;
        System.out.println(name + " lost connection: " + message);
    }

    public String getKickMessage() {
        return kickMessage;
    }
}
