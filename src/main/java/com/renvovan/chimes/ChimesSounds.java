/*
 * Defines the mod's sound events as static constants, each built once at class load by
 * createSoundEvent under the chimes namespace. The instances are only created here; nothing in
 * this class registers them.
 */
package com.renvovan.chimes;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ChimesSounds {
    /**
     * Wraps the name in the chimes namespace, so "block.iron.chime" becomes
     * chimes:block.iron.chime, and makes a variable-range event, whose hearing distance follows
     * the volume it is played at rather than a fixed range.
     */
    public static final SoundEvent createSoundEvent(String name)
    {
        return SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("chimes", name));
    }

    /**
     * Each path here must equal the name used for it in ChimesSoundsNeoForged, which registers the
     * twin instances of sounds.ChimesSounds.
     */
    public static final SoundEvent BAMBOOCHIME = createSoundEvent("block.bamboo.chime");
    public static final SoundEvent BAMBOOCHIMING = createSoundEvent("block.bamboo.chiming");
    public static final SoundEvent BAMBOOTIE = createSoundEvent("block.bamboo.tie");

    public static final SoundEvent IRONCHIME = createSoundEvent("block.iron.chime");
    public static final SoundEvent IRONCHIMING = createSoundEvent("block.iron.chiming");
    public static final SoundEvent IRONTIE = createSoundEvent("block.iron.tie");

    public static final SoundEvent COPPERCHIME = createSoundEvent("block.copper.chime");
    public static final SoundEvent COPPERCHIMING = createSoundEvent("block.copper.chiming");
    public static final SoundEvent COPPERTIE = createSoundEvent("block.copper.tie");

    /**
     * The field names say twinkle, but the ids use shimmer and shimmering.
     */
    public static final SoundEvent AMETHYSTTWINKLE = createSoundEvent("block.amethyst.shimmer");
    public static final SoundEvent AMETHYSTTWINKLING = createSoundEvent("block.amethyst.shimmering");

    public static final SoundEvent GLASSCHIME = createSoundEvent("block.glass.chime");

    public static final SoundEvent AMBIENTWIND = createSoundEvent("ambient.outdoor.wind");
}
