/*
 * Creates the leaf particle type, stores it in ChimesParticles.LEAF, and passes it through a
 * private helper to class_2378.method_10230 under the chimes namespace.
 */
package com.renvovan.chimes.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ChimesParticlesFabric {

	/**
	 * Returns whatever method_10230 returns; registerParticles discards that value.
	 */
	private static class_2396<?> registerParticleType(String name, class_2396<?> particleType) {
		return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("chimes", name), particleType);
	}

	public static void registerParticles() {
		// LEAF is set before the helper call so that the helper receives the newly created type.
		ChimesParticles.LEAF = FabricParticleTypes.simple();
		registerParticleType("leaf", ChimesParticles.LEAF);
	}
}
