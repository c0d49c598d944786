/*
 * Changes firework rocket behaviour while the mod is enabled. When a rocket is built attached to a
 * player who is gliding, the player's BoostState ceiling is multiplied. On each rocket tick, the
 * double constant 1.5 is replaced by that ceiling converted to blocks per tick, but never lowered.
 * When the mod is off, or the holder is not a gliding player, the rocket behaves as normal.
 */
package com.bribeno.noelytralimit.mixin;

import com.bribeno.noelytralimit.BoostState;
import com.bribeno.noelytralimit.NoElytraLimit;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FireworkRocketEntity.class)
public abstract class FireworkRocketEntityMixin {

    /**
     * The rocket's own attached-entity field, read during tick to find the player being boosted.
     */
    @Shadow private LivingEntity attachedToEntity;

    /**
     * Runs at the end of the constructor that takes a level, an item stack and an attached entity,
     * so the ceiling grows once per launch.
     */
    @Inject(method = "<init>(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/LivingEntity;)V",
            at = @At("TAIL"))
    private void onLaunch(Level level, ItemStack stack, LivingEntity stuckTo, CallbackInfo ci) {
        if (!NoElytraLimit.ENABLED) return;
        if (stuckTo instanceof Player player && player.isFallFlying()) {
            BoostState.increaseMax(player.getUUID(), NoElytraLimit.ROCKET_MULTIPLIER, NoElytraLimit.MAX_SPEED);
        }
    }

    /**
     * Affects each double literal 1.5 inside tick.
     */
    @ModifyConstant(method = "tick", constant = @Constant(doubleValue = 1.5))
    private double raiseTarget(double original) {
        if (!NoElytraLimit.ENABLED) return original;

        if (attachedToEntity instanceof Player player && player.isFallFlying()) {
            double currentMax = BoostState.getCurrentMax(player.getUUID());
            // Converts blocks per second to blocks per tick. Example: the default 34 gives 1.7,
            // and after one 1.5x launch, 51 gives 2.55.
            double target = currentMax / 20.0;
            return Math.max(original, target);
        }
        return original;
    }
}
