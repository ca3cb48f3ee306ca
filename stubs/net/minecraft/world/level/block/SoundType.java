// Stand-in for Minecraft's SoundType: the sound set a block is built with.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType BAMBOO = new SoundType();
    public static final SoundType CHAIN = new SoundType();
    public static final SoundType SCAFFOLDING = new SoundType();
    public static final SoundType COPPER = new SoundType();
    public static final SoundType MEDIUM_AMETHYST_BUD = new SoundType();
    public static final SoundType GLASS = new SoundType();
}
