// Stand-in for Minecraft's Level, named by the mixin.
package net.minecraft.world.level;

public class Level {
}
