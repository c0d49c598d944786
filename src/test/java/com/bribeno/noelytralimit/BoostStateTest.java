/*
 * Checks BoostState's static per-UUID maximum: increaseMax raises it from a multiplier and a cap,
 * getCurrentMax reads it, and tickPlayer revises it from whether a player glides and how fast.
 */
package com.bribeno.noelytralimit;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import org.junit.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class BoostStateTest {

    @Test
    public void increaseMaxGrowsFromVanillaUpToAPositiveCap() {
        UUID id = UUID.randomUUID();
        BoostState.increaseMax(id, 1.5, 0);
        assertEquals(51, BoostState.getCurrentMax(id), 0);
        // With a positive cap of 60, the test expects the second raise to stop at 60.
        BoostState.increaseMax(id, 2, 60);
        assertEquals(60, BoostState.getCurrentMax(id), 0);
    }

    @Test
    public void tickPlayerDropsOrDecaysTheBoost() {
        // Not gliding, gliding at only 19 bps, or a multiplier of 1.1 are each expected to fall
        // back to 34; gliding at 30 gives 86.7, and at 70 keeps 102.
        assertEquals(34, boostAfterTick(3, false, 70), 0);
        assertEquals(34, boostAfterTick(3, true, 19), 0);
        assertEquals(86.7, boostAfterTick(3, true, 30), 1e-9);
        assertEquals(34, boostAfterTick(1.1, true, 20), 0);
        assertEquals(102, boostAfterTick(3, true, 70), 0);
    }

    /**
     * Each call builds a fresh player whose stub UUID is random, so no case shares state; 70 bps
     * becomes 3.5 blocks per tick along z.
     */
    private static double boostAfterTick(double multiplier, boolean gliding, double bps) {
        ServerPlayer player = new ServerPlayer();
        BoostState.increaseMax(player.getUUID(), multiplier, 0);
        player.fallFlying = gliding;
        player.deltaMovement = new Vec3(0, 0, bps / 20);
        BoostState.tickPlayer(player);
        return BoostState.getCurrentMax(player.getUUID());
    }
}
