/*
 * Binds the two glass wind bell colour components held in ChimesComponents to ids in the chimes
 * namespace, passing each to class_2378.method_10230 with class_7923.field_49658.
 */
package com.renvovan.chimes.component;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ChimesComponentsFabric {
    public static void registerChimesComponents() {
        // Each call differs only in the id path and the ChimesComponents constant it passes.
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("chimes", "glass_wind_bell_base_color"), ChimesComponents.GLASS_BELL_BASE_COLOR);
        class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("chimes", "glass_wind_bell_tag_color"), ChimesComponents.GLASS_BELL_TAG_COLOR);
    }
}
