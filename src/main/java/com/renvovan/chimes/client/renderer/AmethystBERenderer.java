/*
 * Draws the amethyst wind chime block entity by copying its swing and timing counters into a
 * render state, then submitting one baked model with a fixed texture. The game calls
 * createRenderState for a reusable holder, extractRenderState each frame to fill it from the block
 * entity, and submit afterwards with only that holder, so anything the model needs must be copied
 * during extraction. A crumbling overlay is queued after the model whenever the block is being
 * broken.
 */
package com.renvovan.chimes.client.renderer;

import com.renvovan.chimes.block.entity.WindChimeBE;
import com.renvovan.chimes.client.model.AmethystModel;
import com.renvovan.chimes.client.renderer.state.WindChimeRenderState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class AmethystBERenderer implements BlockEntityRenderer<WindChimeBE.AmethystBE, WindChimeRenderState> {

    /**
     * Layer key baked in the constructor; a layer definition must be registered under this same
     * key, or bakeLayer has nothing to bake.
     */
    public static ModelLayerLocation AMETHYST_CHIMES_LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("chimes", "block/amethyst_chimes"), "Chimes");

    private final AmethystModel model;

    public AmethystBERenderer(BlockEntityRendererProvider.Context context) {
        this.model = new AmethystModel(context.bakeLayer(AMETHYST_CHIMES_LAYER));
    }

    @Override
    public WindChimeRenderState createRenderState() {
        return new WindChimeRenderState();
    }

    @Override
    public void extractRenderState(WindChimeBE.AmethystBE blockEntity, WindChimeRenderState renderState, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        // The default fills the base fields, such as lightCoords and breakProgress, that submit
        // reads below; skipping it would leave them holding an earlier frame's values.
        BlockEntityRenderer.super.extractRenderState(blockEntity, renderState, partialTick, cameraPosition, breakProgress);
        // submit never sees the block entity, so each counter the model may need is copied here
        // every frame.
        renderState.velocityTicks = blockEntity.velocityTicks;
        renderState.silenceTicks = blockEntity.silenceTicks;
        renderState.isSwinging = blockEntity.isSwinging;
        renderState.interactTicks = blockEntity.interactTicks;
        renderState.partialTick = partialTick;
        renderState.blockState = blockEntity.getBlockState();
    }

    @Override
    public void submit(WindChimeRenderState windChimeRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        RenderType renderType = RenderTypes.entityCutoutCull(Identifier.fromNamespaceAndPath("chimes", "textures/block/amethyst_chimes.png"));
        // -1 is the packed ARGB color with every bit set, so the texture is drawn untinted; the
        // same render type and light are reused for the overlay below so the cracks match the
        // model.
        submitNodeCollector.submitModel(this.model, windChimeRenderState, poseStack, renderType, windChimeRenderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, null, 0);
        if (windChimeRenderState.breakProgress != null) {
            submitNodeCollector.order(1).submitCrumblingOverlay(this.model, windChimeRenderState, poseStack, renderType, windChimeRenderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, windChimeRenderState.breakProgress);
        }
    }

    public int getViewDistance() {
        return 100;
    }
}
