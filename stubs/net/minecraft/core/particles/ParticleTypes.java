// Stand-in for Minecraft's vanilla particle types.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType SPLASH = new SimpleParticleType(false);
}
