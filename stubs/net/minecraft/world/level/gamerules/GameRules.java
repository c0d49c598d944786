// Stand-in for Minecraft's GameRules: shows each change on the console.
package net.minecraft.world.level.gamerules;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final String ELYTRA_MOVEMENT_CHECK = "elytraMovementCheck";

    public void set(String rule, Object value, MinecraftServer server) {
        System.out.println("Game rule " + rule + " is now set to: " + value);
    }
}
