/*
 * Registers the leaf particle type under the chimes namespace through a NeoForge deferred
 * register. The registration supplier also stores the new type in ChimesParticles.LEAF, so code
 * that reads that field sees null until the supplier has run.
 */
package com.renvovan.chimes.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ChimesParticlesNeoForged {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "chimes");

    public static void registerParticles() {
        PARTICLES.register("leaf", () -> {
            ChimesParticles.LEAF = new SimpleParticleType(true);
            return ChimesParticles.LEAF;
        });
    }
}
