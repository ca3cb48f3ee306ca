/*
 * Builds two string-valued item data components, saved with the stack through the string codec;
 * registering them happens elsewhere.
 */
package com.renvovan.chimes.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;

public class ChimesComponents {
    public static DataComponentType<String> GLASS_BELL_BASE_COLOR = DataComponentType.<String>builder().persistent(Codec.STRING).build();
    public static DataComponentType<String> GLASS_BELL_TAG_COLOR = DataComponentType.<String>builder().persistent(Codec.STRING).build();
}
