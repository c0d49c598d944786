// Stand-in for Minecraft's ItemStack, named by the mixin.
package net.minecraft.world.item;

public class ItemStack {
}
