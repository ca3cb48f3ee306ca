/*
 * Renders the bamboo wind chime block entity, choosing between a plain and a carved texture from
 * the block state captured at extraction. As with the other chime renderers, extractRenderState
 * copies the block entity's counters, the partial tick and its block state into a reusable
 * WindChimeRenderState, and submit draws one baked model from that state alone. The crumbling
 * overlay reuses whichever texture was chosen, so break cracks sit on the same skin.
 */
package com.renvovan.chimes.client.renderer;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.block.entity.WindChimeBE;
import com.renvovan.chimes.client.model.BambooModel;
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
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class BambooBERenderer implements BlockEntityRenderer<WindChimeBE, WindChimeRenderState> {

    public static ModelLayerLocation BAMBOO_CHIMES_LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("chimes", "block/bamboo_chimes"), "Chimes");

    private final SpriteGetter materials;
    private final BambooModel model;

    public BambooBERenderer(BlockEntityRendererProvider.Context context) {
        this.materials = context.sprites();
        this.model = new BambooModel(context.bakeLayer(BAMBOO_CHIMES_LAYER));
    }

    @Override
    public WindChimeRenderState createRenderState() {
        return new WindChimeRenderState();
    }

    @Override
    public void extractRenderState(WindChimeBE blockEntity, WindChimeRenderState renderState, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        // Fills the base fields lightCoords and breakProgress that submit depends on, before the
        // chime-specific fields are added.
        BlockEntityRenderer.super.extractRenderState(blockEntity, renderState, partialTick, cameraPosition, breakProgress);
        renderState.velocityTicks = blockEntity.velocityTicks;
        renderState.silenceTicks = blockEntity.silenceTicks;
        renderState.isSwinging = blockEntity.isSwinging;
        renderState.interactTicks = blockEntity.interactTicks;
        renderState.partialTick = partialTick;
        // submit tests this block state to pick the texture and has no other access to the block.
        renderState.blockState = blockEntity.getBlockState();
    }

    @Override
    public void submit(WindChimeRenderState windChimeRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        // True only for the carved bamboo block; any other block state falls back to the plain
        // texture.
        boolean carved = windChimeRenderState.blockState.is(ChimesBlocks.CARVED_BAMBOO_WIND_CHIME);
        RenderType renderType = RenderTypes.entityCutoutCull(Identifier.fromNamespaceAndPath("chimes", "textures/block/bamboo_chimes.png"));
        RenderType renderTypeCarved = RenderTypes.entityCutoutCull(Identifier.fromNamespaceAndPath("chimes", "textures/block/bamboo_chimes_carved.png"));
        if (carved) {
            renderType = renderTypeCarved;
        }
        // -1 is the packed ARGB color with every bit set, leaving the texture untinted.
        submitNodeCollector.submitModel(this.model, windChimeRenderState, poseStack, renderType, windChimeRenderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, null, 0);
        // breakProgress is non-null only while the block is being mined; order(1) places the
        // cracks in a later pass than the model so they draw over it.
        if (windChimeRenderState.breakProgress != null) {
            submitNodeCollector.order(1).submitCrumblingOverlay(this.model, windChimeRenderState, poseStack, renderType, windChimeRenderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, windChimeRenderState.breakProgress);
        }
    }

    public int getViewDistance() {
        return 100;
    }
}
