/*
 * Keeps a per-player speed ceiling in blocks per second, keyed by UUID in a concurrent map. A
 * player with no entry reads as 34. increaseMax multiplies the ceiling on each rocket launch, and
 * tickPlayer runs each server tick to drop or decay it as the flight slows. clearAll wipes every
 * entry.
 */
package com.bribeno.noelytralimit;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class BoostState {

    private static final Map<UUID, Double> CURRENT_MAX = new ConcurrentHashMap<>();

    private static final double VANILLA_ROCKET_SPEED = 34.0;
    private static final double RESET_SPEED_THRESHOLD = 20.0;

    public static double getCurrentMax(UUID id) {
        return CURRENT_MAX.getOrDefault(id, VANILLA_ROCKET_SPEED);
    }

    /**
     * Example with a 1.5 multiplier and a hard max of 300: 34 becomes 51, then 76.5, and it keeps
     * growing until it is clamped at 300.
     */
    public static void increaseMax(UUID id, double multiplier, double hardMax) {
        double current = getCurrentMax(id);
        double next = current * multiplier;

        // A positive hard max caps the speed; zero or less means no cap
        if (hardMax > 0) {
            next = Math.min(next, hardMax);
        }

        CURRENT_MAX.put(id, next);
    }

    public static void tickPlayer(Player player) {
        UUID id = player.getUUID();
        // A player who has stopped gliding loses the entry, so their next flight starts again from
        // 34.
        if (!player.isFallFlying()) {
            CURRENT_MAX.remove(id);
            return;
        }

        Vec3 vel = player.getDeltaMovement();
        // The movement per tick is scaled by 20 ticks to get blocks per second.
        double speed = Math.sqrt(vel.x * vel.x + vel.y * vel.y + vel.z * vel.z) * 20.0;

        if (speed < RESET_SPEED_THRESHOLD) {
            CURRENT_MAX.remove(id);
        } else if (speed < getCurrentMax(id) * 0.6) {
            double current = getCurrentMax(id);
            CURRENT_MAX.put(id, Math.max(VANILLA_ROCKET_SPEED, current * 0.85));
        }
    }

    public static void clearAll() {
        CURRENT_MAX.clear();
    }
}
