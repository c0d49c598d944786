/*
 * Sets up the mod on a Fabric server. Speed settings live in mutable static fields that the boost
 * state, the speedometer and the rocket mixin all read. The server reference exists only between
 * start and stop, and applyGameRule keeps the elytra movement check game rule as the inverse of
 * ENABLED. Each server tick, every online player gets a boost-state update (only while enabled)
 * and a speedometer update. The elytralimit command toggles the mod and the speedometer, reports
 * status, and sets the cap and the multiplier.
 */
package com.bribeno.noelytralimit;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.gamerules.GameRules;

public class NoElytraLimit implements ModInitializer {

    public static final double GROWTH_RATE = 1.04;
    /**
     * Checked by the rocket mixin, the per-tick loop and the speedometer label. While false,
     * rockets keep their normal boost.
     */
    public static boolean ENABLED = true;
    /**
     * Passed to BoostState.increaseMax as the hard max, so 0 removes the cap; the speedometer then
     * shows "Infinite".
     */
    public static double MAX_SPEED = 300.0;         // Defaulted to 300 bps
    /**
     * Each rocket launched while gliding multiplies the player's ceiling by this factor.
     */
    public static double ROCKET_MULTIPLIER = 1.5;

    /**
     * Null before start and after stop; applyGameRule does nothing in that window.
     */
    private static MinecraftServer server;

    @Override
    public void onInitialize() {
        // Syncs the game rule with ENABLED as soon as a server exists to apply it to.
        ServerLifecycleEvents.SERVER_STARTED.register(s -> {
            server = s;
            applyGameRule();
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(s -> {
            server = null;
            // Per-player state is dropped so a later server start begins fresh.
            BoostState.clearAll();
            SpeedometerManager.clear(); // Clear manager cache on shutdown
        });

        ServerTickEvents.END_SERVER_TICK.register(s -> {
            for (ServerPlayer player : s.getPlayerList().getPlayers()) {
                // While disabled, ceilings are not ticked, but the on and off commands both clear
                // them, so no stale value carries over.
                if (ENABLED) BoostState.tickPlayer(player);
                SpeedometerManager.tick(player);
            }
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(Commands.literal("elytralimit")
                    .then(Commands.literal("on").executes(ctx -> {
                        ENABLED = true;
                        // Every player's ceiling restarts at 34 after a toggle.
                        BoostState.clearAll();
                        // Runs after ENABLED changes, so the movement check turns off when the mod
                        // turns on.
                        applyGameRule();
                        ctx.getSource().sendSuccess(() -> Component.literal("NoElytraLimit: ENABLED"), true);
                        return 1;
                    }))
                    .then(Commands.literal("off").executes(ctx -> {
                        ENABLED = false;
                        BoostState.clearAll();
                        applyGameRule();
                        ctx.getSource().sendSuccess(() -> Component.literal("NoElytraLimit: DISABLED"), true);
                        return 1;
                    }))
                    .then(Commands.literal("speedo").executes(ctx -> {
                        // The § codes make the ON/OFF state show green or red in chat.
                        SpeedometerManager.ENABLED = !SpeedometerManager.ENABLED;
                        ctx.getSource().sendSuccess(() -> Component.literal("Built-in Speedometer: " + (SpeedometerManager.ENABLED ? "§aON" : "§cOFF")), false);
                        return 1;
                    }))
                    .then(Commands.literal("status").executes(ctx -> {
                        String msg = "NoElytraLimit: " + (ENABLED ? "ON" : "OFF")
                                + " | MAX_SPEED=" + MAX_SPEED
                                + " | Multiplier=" + ROCKET_MULTIPLIER
                                + " | Speedo=" + (SpeedometerManager.ENABLED ? "ON" : "OFF");
                        ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
                        return 1;
                    }))
                    .then(Commands.literal("speed")
                            .then(Commands.argument("value", DoubleArgumentType.doubleArg(0)).executes(ctx -> {
                                MAX_SPEED = DoubleArgumentType.getDouble(ctx, "value");
                                ctx.getSource().sendSuccess(() -> Component.literal("MAX_SPEED = " + MAX_SPEED + " bps"), true);
                                return 1;
                            })))
                    .then(Commands.literal("multiplier")
                            .then(Commands.argument("value", DoubleArgumentType.doubleArg(1.1)).executes(ctx -> {
                                ROCKET_MULTIPLIER = DoubleArgumentType.getDouble(ctx, "value");
                                ctx.getSource().sendSuccess(() -> Component.literal("ROCKET_MULTIPLIER = " + ROCKET_MULTIPLIER + "x"), true);
                                return 1;
                            })))
            );
        });
    }

    public static void applyGameRule() {
        if (server == null) return;
        // Enabled turns the elytra movement check off; disabled turns it back on.
        boolean antiCheat = !ENABLED;
        server.getGameRules().set(GameRules.ELYTRA_MOVEMENT_CHECK, antiCheat, server);
    }
}
