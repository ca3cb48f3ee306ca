/*
 * Boots the chimes mod under NeoForge and hooks its client rendering. The mod constructor attaches
 * each deferred register to the mod event bus and then fills it: sounds, blocks, items, block
 * entity types, recipe serializers, data component types and particle types. A client-only nested
 * subscriber answers two renderer events. It pairs each chime and bell layer with the model that
 * builds it, and each block entity type with its renderer.
 */
package com.renvovan.chimes;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.block.ChimesBlocksNeoForged;
import com.renvovan.chimes.client.model.AmethystModel;
import com.renvovan.chimes.client.model.BambooModel;
import com.renvovan.chimes.client.model.CopperModel;
import com.renvovan.chimes.client.model.GlassModel;
import com.renvovan.chimes.client.model.IronModel;
import com.renvovan.chimes.client.renderer.AmethystBERenderer;
import com.renvovan.chimes.client.renderer.BambooBERenderer;
import com.renvovan.chimes.client.renderer.CopperBERenderer;
import com.renvovan.chimes.client.renderer.GlassBERenderer;
import com.renvovan.chimes.client.renderer.IronBERenderer;
import com.renvovan.chimes.component.ChimesComponentsNeoForged;
import com.renvovan.chimes.particle.ChimesParticlesNeoForged;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@Mod("chimes")
public class ChimesNeoForged {
    /**
     * The loader passes in the mod's own event bus. All seven registers are attached to it first,
     * and only then does the second group of calls add their entries.
     */
    public ChimesNeoForged(IEventBus modEventBus) {
        ChimesSoundsNeoForged.SOUND_EVENT.register(modEventBus);
        ChimesBlocksNeoForged.BLOCKS.register(modEventBus);
        ChimesBlocksNeoForged.ITEMS.register(modEventBus);
        ChimesBlocksNeoForged.BLOCK_ENTITIES.register(modEventBus);
        ChimesBlocksNeoForged.RECIPES.register(modEventBus);
        ChimesComponentsNeoForged.COMPONENT_TYPES.register(modEventBus);
        ChimesParticlesNeoForged.PARTICLES.register(modEventBus);

        // These calls add the entries to the registers attached above. A register that is attached
        // but never filled would register nothing for its kind.
        ChimesSoundsNeoForged.registerSounds();
        ChimesBlocksNeoForged.registerBlocks();
        ChimesBlocksNeoForged.registerItems();
        ChimesBlocksNeoForged.registerBlockEntities();
        ChimesBlocksNeoForged.registerRecipes();
        ChimesComponentsNeoForged.registerChimesComponents();
        ChimesParticlesNeoForged.registerParticles();
    }

    @EventBusSubscriber(modid = "chimes", value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerLayerDefinitions(final EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Each renderer's layer location is paired with the factory of the model that supplies
            // its mesh: bamboo, iron, copper, amethyst and the glass bell.
            event.registerLayerDefinition(BambooBERenderer.BAMBOO_CHIMES_LAYER, BambooModel::createBodyLayer);
            event.registerLayerDefinition(IronBERenderer.IRON_CHIMES_LAYER, IronModel::createBodyLayer);
            event.registerLayerDefinition(CopperBERenderer.COPPER_CHIMES_LAYER, CopperModel::createBodyLayer);
            event.registerLayerDefinition(AmethystBERenderer.AMETHYST_CHIMES_LAYER, AmethystModel::createBodyLayer);
            event.registerLayerDefinition(GlassBERenderer.GLASS_BELLS_LAYER, GlassModel::createBodyLayer);
        }

        /**
         * The block entity type fields read here are only assigned inside the deferred suppliers
         * in ChimesBlocksNeoForged. They stay null until registration has run, which comes before this
         * event.
         */
        @SubscribeEvent
        public static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
            // The four chime block entity types and the glass bell type each get their own
            // renderer. The renderer is built through its constructor reference.
            event.registerBlockEntityRenderer(ChimesBlocks.BAMBOO_WIND_CHIME_BLOCK_ENTITY, BambooBERenderer::new);
            event.registerBlockEntityRenderer(ChimesBlocks.IRON_WIND_CHIME_BLOCK_ENTITY, IronBERenderer::new);
            event.registerBlockEntityRenderer(ChimesBlocks.COPPER_WIND_CHIME_BLOCK_ENTITY, CopperBERenderer::new);
            event.registerBlockEntityRenderer(ChimesBlocks.AMETHYST_WIND_CHIME_BLOCK_ENTITY, AmethystBERenderer::new);
            event.registerBlockEntityRenderer(ChimesBlocks.WIND_BELL_BLOCK_ENTITY, GlassBERenderer::new);
        }
    }
}
