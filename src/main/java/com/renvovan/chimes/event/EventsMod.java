/*
 * Handles two lifecycle events: it binds the leaf particle type to its sprite-set provider, and
 * adds six chime and bell items to the vanilla functional blocks creative tab.
 */
package com.renvovan.chimes.event;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.particle.ChimesParticles;
import com.renvovan.chimes.particle.LeafParticle;

import java.util.List;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "chimes")
public class EventsMod {
    /**
     * Lowest priority makes this listener run after the others on the provider event;
     * registerSpriteSet gives the provider factory the sprites loaded for LEAF.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onParticleTypeRegistry(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ChimesParticles.LEAF, LeafParticle.Provider::new);
    }

    @SubscribeEvent
    public static void buildContents(BuildCreativeModeTabContentsEvent event) {
        // This event fires once per tab being built, so the key check keeps the items out of every
        // other tab; the items are handed over in the order listed.
        if ((event.getTabKey()).equals(CreativeModeTabs.FUNCTIONAL_BLOCKS)) {
            event.acceptAll(List.of(ChimesBlocks.BAMBOO_WIND_CHIME.asItem()
                    .getDefaultInstance(),
                    ChimesBlocks.IRON_WIND_CHIME.asItem()
                            .getDefaultInstance(),
                            ChimesBlocks.CARVED_BAMBOO_WIND_CHIME
                            .asItem().getDefaultInstance(),
                            ChimesBlocks.COPPER_WIND_CHIME
                            .asItem().getDefaultInstance(),
                            ChimesBlocks.AMETHYST_WIND_CHIME
                            .asItem().getDefaultInstance(),
                            ChimesBlocks.GLASSBELLSITEM
                            .asItem().getDefaultInstance()
                            ));
        }
    }
}
