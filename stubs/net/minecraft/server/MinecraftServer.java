// Stand-in for Minecraft's dedicated server: starts the mod and runs console lines, `tick N` or a command.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final GameRules gameRules = new GameRules();

    public PlayerList getPlayerList() {
        return playerList;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public static class PlayerList extends ArrayList<ServerPlayer> {
        public PlayerList getPlayers() {
            return this;
        }
    }

    /**
     * Unlike the real server, which starts from its own Main class, this main runs the mod's
     * listed main entrypoints, one gliding player and a console loop. Nothing else ticks.
     */
    public static void main(String[] args) throws Exception {
        for (JsonElement entrypoint : new JsonParser().parse(new InputStreamReader(MinecraftServer.class.getResourceAsStream(
                "/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Passes null where Fabric gives the registry access and the registration environment.
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, null));

        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer();
        player.fallFlying = true;
        player.deltaMovement = new Vec3(1.5, 0, 0);
        server.playerList.add(player);

        ServerLifecycleEvents.SERVER_STARTED.listeners.forEach(listener -> listener.accept(server));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            try {
                if (line.startsWith("tick ")) {
                    // Each tick moves the player by its fixed motion, then fires the end-tick
                    // listeners.
                    for (int i = Integer.parseInt(line.substring(5)); i > 0; i--) {
                        player.position = player.position.add(player.deltaMovement);
                        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.accept(server));
                    }
                } else {
                    dispatcher.execute(line, new CommandSourceStack());
                }
            } catch (IllegalArgumentException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        ServerLifecycleEvents.SERVER_STOPPED.listeners.forEach(listener -> listener.accept(server));
    }
}
