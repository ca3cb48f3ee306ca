/*
 * Registers the two shared color component types under the chimes namespace through a deferred
 * register. registerChimesComponents only queues the entries, so it has to run before the registry
 * event fires for them to exist.
 */
package com.renvovan.chimes.component;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ChimesComponentsNeoForged {
    public static final DeferredRegister<DataComponentType<?>> COMPONENT_TYPES = DeferredRegister
            .create(Registries.DATA_COMPONENT_TYPE, "chimes");

    public static void registerChimesComponents() {
        // Each supplier hands back the existing static instance, so the registered type is the
        // same object the item code checks with has and get.
        COMPONENT_TYPES.register("glass_wind_bell_base_color", () -> ChimesComponents.GLASS_BELL_BASE_COLOR);
        COMPONENT_TYPES.register("glass_wind_bell_tag_color", () -> ChimesComponents.GLASS_BELL_TAG_COLOR);
    }
}
