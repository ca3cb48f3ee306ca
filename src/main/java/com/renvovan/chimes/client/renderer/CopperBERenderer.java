/*
 * Renders the copper wind chime block entity with one baked model and a single fixed texture. Each
 * frame the renderer copies the block entity's velocity, silence, swing and interaction counters,
 * the partial tick and the block state into a reusable WindChimeRenderState, then submit draws
 * from that snapshot only. When the block is being broken a crumbling overlay with the same
 * texture is queued in a later order.
 */
package com.renvovan.chimes.client.renderer;

import com.renvovan.chimes.block.entity.WindChimeBE;
import com.renvovan.chimes.client.model.CopperModel;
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

public class CopperBERenderer implements BlockEntityRenderer<WindChimeBE, WindChimeRenderState> {

    public static ModelLayerLocation COPPER_CHIMES_LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("chimes", "block/copper_chimes"), "Chimes");

    private final CopperModel model;

    public CopperBERenderer(BlockEntityRendererProvider.Context context) {
        // Baking needs a layer registered under COPPER_CHIMES_LAYER; the model is built once and
        // reused for every copper chime drawn.
        this.model = new CopperModel(context.bakeLayer(COPPER_CHIMES_LAYER));
    }

    @Override
    public WindChimeRenderState createRenderState() {
        return new WindChimeRenderState();
    }

    @Override
    public void extractRenderState(WindChimeBE blockEntity, WindChimeRenderState renderState, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        // Runs first so lightCoords and breakProgress, both read in submit, are set for this block
        // entity.
        BlockEntityRenderer.super.extractRenderState(blockEntity, renderState, partialTick, cameraPosition, breakProgress);
        renderState.velocityTicks = blockEntity.velocityTicks;
        renderState.silenceTicks = blockEntity.silenceTicks;
        renderState.isSwinging = blockEntity.isSwinging;
        renderState.interactTicks = blockEntity.interactTicks;
        // Kept with the tick counters because the render state is all submit receives; partialTick
        // is the fraction of the current tick already elapsed.
        renderState.partialTick = partialTick;
        renderState.blockState = blockEntity.getBlockState();
    }

    @Override
    public void submit(WindChimeRenderState windChimeRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        // The render type is looked up on each call; the same one is reused for the overlay so the
        // cracks follow the model's cutout.
        RenderType renderType = RenderTypes.entityCutoutCull(Identifier.fromNamespaceAndPath("chimes", "textures/block/copper_chimes.png"));
        submitNodeCollector.submitModel(this.model, windChimeRenderState, poseStack, renderType, windChimeRenderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, null, 0);
        if (windChimeRenderState.breakProgress != null) {
            submitNodeCollector.order(1).submitCrumblingOverlay(this.model, windChimeRenderState, poseStack, renderType, windChimeRenderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, windChimeRenderState.breakProgress);
        }
    }

    /**
     * A constant, independent of the block entity or its state.
     */
    public int getViewDistance() {
        return 100;
    }
}
