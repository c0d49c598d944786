// Stand-in for Minecraft's FireworkRocketEntity, the mixin's target; nothing weaves the mixin into it here.
package net.minecraft.world.entity.projectile;

public class FireworkRocketEntity {
}
