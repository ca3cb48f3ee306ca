/*
 * Holds the leaf particle type, which stays null until its registration supplier runs.
 */
package com.renvovan.chimes.particle;

import net.minecraft.core.particles.SimpleParticleType;

public class ChimesParticles {

    public static SimpleParticleType LEAF;
}
