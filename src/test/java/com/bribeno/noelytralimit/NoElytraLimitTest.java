/*
 * Runs the mod end to end through the stub server's console. It feeds a script of tick lines and
 * commands on standard input, captures standard output and compares the whole transcript. A second
 * run with empty input then checks that server stop resets a boost raised before it.
 */
package com.bribeno.noelytralimit;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;

import org.junit.Test;

import net.minecraft.server.MinecraftServer;

public class NoElytraLimitTest {

    @Test
    public void consoleRunsEveryJobAndStopClearsTheBoost() throws Exception {
        // The script covers status, both speedometer toggles, speed 0 and off/on. It also covers
        // bad input: 1.0 is below the multiplier's 1.1 minimum, -1 is below speed's 0 minimum,
        // "abc" is not a number, and a bare "elytralimit" has no command. The stub server prints
        // each of these as an "Error:" line.
        String script = String.join("\n", "tick 1", "elytralimit status", "elytralimit speedo", "tick 2",
                "elytralimit speed 0", "tick 1", "elytralimit off", "tick 1", "elytralimit multiplier 1.0",
                "elytralimit speed -1", "elytralimit speed abc", "elytralimit", "elytralimit on",
                "elytralimit multiplier 2", "elytralimit speedo", "elytralimit status");
        // Both streams are swapped before main runs, because main wraps System.in in its reader
        // and every stub prints through System.out.
        System.setIn(new ByteArrayInputStream(script.getBytes()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        MinecraftServer.main(null);

        // The velocity part never changes, because the stub player always moves 1.5 blocks per
        // tick, and 1.5 × 20 = 30.0. Only the position reading and the Max label differ between
        // lines.
        String bar = "[Action bar] §bVel: §f30.0 bps §e| §aReal (Pos): §f";
        assertEquals(String.join("\n",
                "Game rule elytraMovementCheck is now set to: false",
                "NoElytraLimit: ON | MAX_SPEED=300.0 | Multiplier=1.5 | Speedo=OFF",
                "Built-in Speedometer: §aON",
                bar + "0.0 bps §7(Max: 300)",
                bar + "30.0 bps §7(Max: 300)",
                "MAX_SPEED = 0.0 bps",
                bar + "30.0 bps §7(Max: Infinite)",
                "Game rule elytraMovementCheck is now set to: true",
                "NoElytraLimit: DISABLED",
                bar + "30.0 bps §7(Max: Vanilla)",
                "Error: Double must not be less than 1.1, found 1.0",
                "Error: Double must not be less than 0.0, found -1.0",
                "Error: Expected double: abc",
                "Error: Unknown or incomplete command: elytralimit",
                "Game rule elytraMovementCheck is now set to: false",
                "NoElytraLimit: ENABLED",
                "ROCKET_MULTIPLIER = 2.0x",
                "Built-in Speedometer: §cOFF",
                "NoElytraLimit: ON | MAX_SPEED=0.0 | Multiplier=2.0 | Speedo=OFF") + "\n", out.toString());

        // An empty input lets main go straight from start to stop. The boost raised for a UUID
        // that is not on the server is expected back at 34 afterwards.
        UUID id = UUID.randomUUID();
        BoostState.increaseMax(id, 2, 0);
        System.setIn(new ByteArrayInputStream(new byte[0]));
        MinecraftServer.main(null);
        assertEquals(34, BoostState.getCurrentMax(id), 0);
    }
}
