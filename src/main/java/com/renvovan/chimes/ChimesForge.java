package com.renvovan.chimes;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.block.ChimesBlocksForge;
import com.renvovan.chimes.client.renderer.AmethystBERenderer;
import com.renvovan.chimes.client.renderer.BambooBERenderer;
import com.renvovan.chimes.client.renderer.CopperBERenderer;
import com.renvovan.chimes.client.renderer.GlassBERenderer;
import com.renvovan.chimes.client.renderer.IronBERenderer;
import com.renvovan.chimes.component.ChimesComponentsForge;
import com.renvovan.chimes.particle.ChimesParticlesForge;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("chimes")
public class ChimesForge {
    /**
     * Attaches each deferred register to the mod event bus, then fills it. Entries are only built
     * when the registry event fires, so both steps just need to finish inside this constructor,
     * before that event.
     */
    public ChimesForge(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        MinecraftForge.EVENT_BUS.register(this);

        ChimesSoundsForge.SOUND_EVENT.register(modEventBus);
        ChimesBlocksForge.BLOCKS.register(modEventBus);
        ChimesBlocksForge.ITEMS.register(modEventBus);
        ChimesBlocksForge.BLOCK_ENTITIES.register(modEventBus);
        ChimesBlocksForge.RECIPES.register(modEventBus);
        ChimesComponentsForge.COMPONENT_TYPES.register(modEventBus);
        ChimesParticlesForge.PARTICLES.register(modEventBus);

        ChimesSoundsForge.registerSounds();
        ChimesBlocksForge.registerBlocks();
        ChimesBlocksForge.registerItems();
        ChimesBlocksForge.registerBlockEntities();
        ChimesBlocksForge.registerRecipes();
        ChimesComponentsForge.registerChimesComponents();
        ChimesParticlesForge.registerParticles();
    }

    /**
     * Client-only, on the mod bus. Each renderer's model layer must be registered here so it can
     * be baked when the renderer is built.
     */
    @Mod.EventBusSubscriber(modid = "chimes", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerLayerDefinitions(final EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(BambooBERenderer.BAMBOO_CHIMES_LAYER, BambooBERenderer::createBodyLayer);
            event.registerLayerDefinition(IronBERenderer.IRON_CHIMES_LAYER, IronBERenderer::createBodyLayer);
            event.registerLayerDefinition(CopperBERenderer.COPPER_CHIMES_LAYER, CopperBERenderer::createBodyLayer);
            event.registerLayerDefinition(AmethystBERenderer.AMETHYST_CHIMES_RENDERER, AmethystBERenderer::createBodyLayer);
            event.registerLayerDefinition(GlassBERenderer.GLASS_CHIMES_LAYER, GlassBERenderer::createBodyLayer);
        }

        /**
         * The block entity type fields read here are only assigned inside the deferred suppliers
         * in ChimesBlocksForge. They stay null until registration has run, which comes before this
         * event.
         */
        @SubscribeEvent
        public static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
            event.registerBlockEntityRenderer(ChimesBlocks.BAMBOO_WIND_CHIME_BLOCK_ENTITY, BambooBERenderer::new);
            event.registerBlockEntityRenderer(ChimesBlocks.IRON_WIND_CHIME_BLOCK_ENTITY, IronBERenderer::new);
            event.registerBlockEntityRenderer(ChimesBlocks.COPPER_WIND_CHIME_BLOCK_ENTITY, CopperBERenderer::new);
            event.registerBlockEntityRenderer(ChimesBlocks.AMETHYST_WIND_CHIME_BLOCK_ENTITY, AmethystBERenderer::new);
            event.registerBlockEntityRenderer(ChimesBlocks.WIND_BELL_BLOCK_ENTITY, GlassBERenderer::new);
        }
    }
}
