/*
 * Queues the chime, tie, shimmer and wind sound events into the game's sound event registry
 * through one NeoForge deferred register under the chimes namespace. registerSounds must run
 * before that registry's registration fires. Each supplier then hands back a prebuilt instance
 * from the sounds package rather than creating a new one.
 */
package com.renvovan.chimes;

import com.renvovan.chimes.sounds.ChimesSounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ChimesSoundsNeoForged {
    public static final DeferredRegister<SoundEvent> SOUND_EVENT = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "chimes");

    /**
     * Each name here is joined to the register's chimes namespace, so "block.bamboo.chime"
     * registers as chimes:block.bamboo.chime. Calling this method twice repeats names, which the
     * deferred register rejects.
     */
    public static void registerSounds() {
        SOUND_EVENT.register("block.bamboo.chime", () -> ChimesSounds.BAMBOOCHIME);
        SOUND_EVENT.register("block.bamboo.chiming", () -> ChimesSounds.BAMBOOCHIMING);
        SOUND_EVENT.register("block.bamboo.tie", () -> ChimesSounds.BAMBOOTIE);

        SOUND_EVENT.register("block.iron.chime", () -> ChimesSounds.IRONCHIME);
        SOUND_EVENT.register("block.iron.chiming", () -> ChimesSounds.IRONCHIMING);
        SOUND_EVENT.register("block.iron.tie", () -> ChimesSounds.IRONTIE);

        SOUND_EVENT.register("block.copper.chime", () -> ChimesSounds.COPPERCHIME);
        SOUND_EVENT.register("block.copper.chiming", () -> ChimesSounds.COPPERCHIMING);
        SOUND_EVENT.register("block.copper.tie", () -> ChimesSounds.COPPERTIE);

        SOUND_EVENT.register("block.amethyst.shimmer", () -> ChimesSounds.AMETHYSTTWINKLE);
        SOUND_EVENT.register("block.amethyst.shimmering", () -> ChimesSounds.AMETHYSTTWINKLING);

        SOUND_EVENT.register("block.glass.chime", () -> ChimesSounds.GLASSCHIME);

        SOUND_EVENT.register("ambient.outdoor.wind", () -> ChimesSounds.AMBIENTWIND);
    }
}
