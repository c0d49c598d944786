// Stand-in for Minecraft's LivingEntity, with the Entity members the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity {
    private final UUID uuid = UUID.randomUUID();
    /**
     * Starts null here, unlike Minecraft's Entity, where it starts as Vec3.ZERO.
     */
    public Vec3 deltaMovement;
    public Vec3 position = new Vec3(0, 0, 0);
    public boolean fallFlying;

    public UUID getUUID() {
        return uuid;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public Vec3 position() {
        return position;
    }

    public boolean isFallFlying() {
        return fallFlying;
    }
}
