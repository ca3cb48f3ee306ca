// Stand-in for Minecraft's vanilla data components.
package net.minecraft.core.component;

import net.minecraft.world.item.DyeColor;

public class DataComponents {
    public static final DataComponentType<DyeColor> DYE = DataComponentType.<DyeColor>builder().build();
}
