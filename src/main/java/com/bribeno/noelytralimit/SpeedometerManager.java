/*
 * Every tick, shows a gliding player's speed in the action bar while the speedometer is switched
 * on. It reports two figures: one from the player's velocity, and one from the distance moved
 * since the last tick, using a stored position per player. The label shows the current limit,
 * which depends on whether the mod is on and on MAX_SPEED. Stored positions are dropped when the
 * speedometer is off or the player stops gliding, and clear() empties them all at shutdown.
 */
package com.bribeno.noelytralimit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class SpeedometerManager {
    public static boolean ENABLED = false;
    /**
     * Holds the position from the previous tick for each player who is gliding with the
     * speedometer on.
     */
    private static final Map<UUID, Vec3> lastPositions = new HashMap<>();

    public static void tick(ServerPlayer player) {
        if (!ENABLED) {
            lastPositions.remove(player.getUUID());
            return;
        }

        if (!player.isFallFlying()) {
            lastPositions.remove(player.getUUID());
            return;
        }

        UUID id = player.getUUID();
        Vec3 currentPos = player.position();

        // On the first tick of a flight there is no earlier position, so the position-based speed
        // reads 0.
        Vec3 lastPos = lastPositions.getOrDefault(id, currentPos);
        // Example: moving 5 blocks since the last tick gives 100 bps.
        double realBps = currentPos.distanceTo(lastPos) * 20.0; // 20 ticks per second
        double velBps = player.getDeltaMovement().length() * 20.0;

        // The position is stored only after the distance has been measured, so the next tick
        // compares against this one.
        lastPositions.put(id, currentPos);

        String maxStr;
        if (!NoElytraLimit.ENABLED) {
            maxStr = "Vanilla";
        } else if (NoElytraLimit.MAX_SPEED <= 0) {
            maxStr = "Infinite";
        } else {
            maxStr = String.format("%.0f", NoElytraLimit.MAX_SPEED);
        }

        String msg = String.format("§bVel: §f%.1f bps §e| §aReal (Pos): §f%.1f bps §7(Max: %s)",
                velBps, realBps, maxStr);

        // The text is sent straight to this player as an action-bar packet, so no other player
        // sees it.
        player.connection.send(new ClientboundSetActionBarTextPacket(Component.literal(msg)));
    }

    public static void clear() {
        lastPositions.clear();
    }
}
