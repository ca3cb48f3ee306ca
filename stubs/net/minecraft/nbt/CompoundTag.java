// Stand-in for Minecraft's CompoundTag; the mod only builds an empty one.
package net.minecraft.nbt;

public class CompoundTag {
}
