/*
 * Checks that a death bans the player for 30 minutes and that the ban survives a restart. A second
 * Server enabled on the same folder reads the ban back and counts it down one minute per 1200
 * ticks. It lets the player in once the ban reaches zero.
 */
package com.ralvatix.spigot.tempban;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    File dir;

    private Server enable() {
        Server server = new Server();
        server.enable(new Main(), "TempBan", dir);
        return server;
    }

    @Test
    void deathKicksAndBansForThirtyMinutes() throws Exception {
        assertEquals("\u00a7cYou died! You are banned for 30 minutes.", enable().death("Steve", "fell").getEntity().getKickMessage());
        // A new start reads the ban back from config.yml.
        Server server = enable();
        assertEquals("\u00a7cYou are still banned for 30 minutes.", server.join("steve").getKickMessage());
        // After 29 minutes of ticks, 1 minute is left.
        server.getScheduler().advance(29 * 1200);
        assertEquals("\u00a7cYou are still banned for 1 minutes.", server.join("Steve").getKickMessage());
        server.getScheduler().advance(1200);
        assertNull(server.join("Steve").getKickMessage());
    }
}
