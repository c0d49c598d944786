// Stand-in for Minecraft's ServerPlayer: its connection shows on the console what is sent to it.
package net.minecraft.server.level;

import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final Connection connection = new Connection();

    public static class Connection {
        /**
         * Prints instead of sending.
         */
        public void send(ClientboundSetActionBarTextPacket packet) {
            System.out.println("[Action bar] " + packet.text().getString());
        }
    }
}
