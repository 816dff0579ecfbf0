/*
 * Tests a death-ban plug-in through the stub Server. Each test writes config.yml into a temporary
 * folder, enables Main with that folder as its data folder, then drives deaths, joins and
 * scheduler ticks. It then checks the death message, the kick messages and what the plug-in saved
 * back to that same file, which saved() reads.
 */
package com.ralvatix.spigot._30minuteban;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    Path dir;

    private Server enable(String config) throws Exception {
        // Written before enable so that the plug-in's first getConfig call finds this text rather
        // than no file.
        Files.write(dir.resolve("config.yml"), config.getBytes());
        Server server = new Server();
        server.enable(new Main(), "30MinuteBan", dir.toFile());
        return server;
    }

    private String saved() throws Exception {
        return new String(Files.readAllBytes(dir.resolve("config.yml")));
    }

    @Test
    void deathRewritesMessageKicksAndBans() throws Exception {
        PlayerDeathEvent death = enable("").death("Steve", "fell");
        assertEquals("\u00a7cSteve\u00a77 fell", death.getDeathMessage());
        assertEquals("\u00a7cYou died! You are banned for 30 minutes.", death.getEntity().getKickMessage());
        assertTrue(saved().contains("Steve: 30"));
    }

    @Test
    void joinByBannedNameIsKicked() throws Exception {
        Server server = enable("banned-players:\n  Steve: 12\n");
        // The ban lookup ignores case: joining as steve hits the entry stored as Steve, while
        // Alex, who is not listed, is not kicked.
        assertEquals("\u00a7cYou are still banned for 12 minutes.", server.join("steve").getKickMessage());
        assertNull(server.join("Alex").getKickMessage());
    }

    @Test
    void timerTakesAMinuteEachMinuteAndLiftsTheBan() throws Exception {
        Server server = enable("banned-players:\n  Steve: 2\n");
        // At 20 ticks a second, 1200 ticks make one minute, so Steve's 2 drops to 1. The next 1200
        // ticks remove the entry, and Steve can join again.
        server.getScheduler().advance(1200);
        assertTrue(saved().contains("Steve: 1"));
        server.getScheduler().advance(1200);
        assertFalse(saved().contains("Steve"));
        assertNull(server.join("Steve").getKickMessage());
    }

    @Test
    void switchesKeepMessageRunCommandAndSkipBan() throws Exception {
        Server server = enable("enable-death-message: false\nexecute-command: true\nban-player: false\n");
        PlayerDeathEvent death = server.death("Steve", "fell");
        assertEquals("Steve fell", death.getDeathMessage());
        // The config written here holds only the three switches, so the command text, with the
        // dead player's name in it, comes from the plug-in itself.
        assertEquals("[say Steve died]", server.dispatchedCommands.toString());
        assertNull(death.getEntity().getKickMessage());
        // With ban-player false, nothing about Steve reaches the saved file.
        assertFalse(saved().contains("Steve"));
    }
}
