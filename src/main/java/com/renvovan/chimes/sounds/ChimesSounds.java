/*
 * Defines the mod's sound events, grouped by chime material plus one ambient wind sound. Every
 * event is built through createSoundEvent as a variable-range event under the chimes namespace,
 * with the path given by its argument.
 */
package com.renvovan.chimes.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ChimesSounds {

    /**
     * With a variable-range event, the distance at which the sound can be heard scales with its
     * volume instead of being fixed.
     */
    public static final SoundEvent createSoundEvent(String name){
        return SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("chimes", name));
    }
    /* Bamboo */
    public static final SoundEvent BAMBOOCHIME = createSoundEvent("block.bamboo.chime");
    /**
     * The fields are created in textual order when the class first loads, each calling
     * createSoundEvent with its own path.
     */
    public static final SoundEvent BAMBOOCHIMING = createSoundEvent("block.bamboo.chiming");
    public static final SoundEvent BAMBOOTIE = createSoundEvent("block.bamboo.tie");
    /* Iron */
    public static final SoundEvent IRONCHIME = createSoundEvent("block.iron.chime");
    public static final SoundEvent IRONCHIMING = createSoundEvent("block.iron.chiming");
    public static final SoundEvent IRONTIE = createSoundEvent("block.iron.tie");
    /* Copper */
    public static final SoundEvent COPPERCHIME = createSoundEvent("block.copper.chime");
    public static final SoundEvent COPPERCHIMING = createSoundEvent("block.copper.chiming");
    public static final SoundEvent COPPERTIE = createSoundEvent("block.copper.tie");
    /* Amethyst */
    public static final SoundEvent AMETHYSTTWINKLE = createSoundEvent("block.amethyst.shimmer");
    public static final SoundEvent AMETHYSTTWINKLING = createSoundEvent("block.amethyst.shimmering");
    /* Glass */
    public static final SoundEvent GLASSCHIME = createSoundEvent("block.glass.chime");

    /* Ambience */
    public static final SoundEvent AMBIENTWIND = createSoundEvent("ambient.outdoor.wind");
}
