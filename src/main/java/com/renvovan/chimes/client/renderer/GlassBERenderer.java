/*
 * Renders the glass wind bell block entity as two passes of the same baked layer, a translucent
 * base and a cutout tag, each with its own texture chosen by a colour name stored as a data
 * component. extractRenderState copies the chime ticks, swing flag, partial tick and both colour
 * strings into a WindBellRenderState, and submit turns each string into a texture path, falling
 * back to the default glass texture when the string is absent or forms an invalid identifier. A
 * widened bounding box keeps the block entity from being culled when only the space below it is in
 * view.
 */
package com.renvovan.chimes.client.renderer;

import com.renvovan.chimes.block.entity.WindBellBE;
import com.renvovan.chimes.client.model.GlassModel;
import com.renvovan.chimes.client.renderer.state.WindBellRenderState;
import com.renvovan.chimes.component.ChimesComponents;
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
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class GlassBERenderer implements BlockEntityRenderer<WindBellBE, WindBellRenderState> {

    public static ModelLayerLocation GLASS_BELLS_LAYER = new ModelLayerLocation(Identifier.fromNamespaceAndPath("chimes", "block/glass_bells"), "Chimes");

    private final GlassModel modelGlassBase;
    private final GlassModel modelGlassTag;
    WindBellRenderState renderStateTag = new WindBellRenderState();

    public GlassBERenderer(BlockEntityRendererProvider.Context context) {
        // Two instances from one layer, told apart by the boolean flag; in submit the false one is
        // paired with the translucent base texture and the true one with the cutout tag texture.
        this.modelGlassBase = new GlassModel(context.bakeLayer(GLASS_BELLS_LAYER), false);
        this.modelGlassTag = new GlassModel(context.bakeLayer(GLASS_BELLS_LAYER), true);
    }

    @Override
    public WindBellRenderState createRenderState() {
        return new WindBellRenderState();
    }

    @Override
    public void extractRenderState(WindBellBE blockEntity, WindBellRenderState renderState, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        BlockEntityRenderer.super.extractRenderState(blockEntity, renderState, partialTick, cameraPosition, breakProgress);
        renderState.chimeTicks = blockEntity.chimeTicks;
        renderState.isSwinging = blockEntity.isSwinging;
        renderState.partialTick = partialTick;
        // Either component may be missing, leaving the string null so submit keeps the default
        // texture.
        renderState.baseColorString = blockEntity.collectComponents().get(ChimesComponents.GLASS_BELL_BASE_COLOR);
        renderState.tagColorString = blockEntity.collectComponents().get(ChimesComponents.GLASS_BELL_TAG_COLOR);
    }

    @Override
    public void submit(WindBellRenderState windBellRenderState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        RenderType renderTypeBase = RenderTypes.entityTranslucentCull(Identifier.fromNamespaceAndPath("chimes", "textures/block/glass_bells.png"));
        RenderType renderTypeTag = RenderTypes.entityCutoutCull(Identifier.fromNamespaceAndPath("chimes", "textures/block/glass_bells.png"));

        if (windBellRenderState.baseColorString != null) {
            // For a stored name of blue this builds textures/block/glass_bells_blue.png; tryBuild
            // returns null instead of throwing when the name has characters not allowed in a path,
            // and the default texture then stays.
            Identifier baseTexture = Identifier.tryBuild("chimes", "textures/block/glass_bells_" + windBellRenderState.baseColorString + ".png");
            if (baseTexture != null) renderTypeBase = RenderTypes.entityTranslucentCull(baseTexture);
        }
        if (windBellRenderState.tagColorString != null) {
            Identifier tagTexture = Identifier.tryBuild("chimes", "textures/block/glass_bells_" + windBellRenderState.tagColorString + ".png");
            if (tagTexture != null) renderTypeTag = RenderTypes.entityCutoutCull(tagTexture);
        }

        // The cutout tag is submitted before the translucent base, and each uses its own render
        // type so only the base blends; their overlays follow in orders 1 and 2.
        submitNodeCollector.submitModel(this.modelGlassTag, windBellRenderState, poseStack, renderTypeTag, windBellRenderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, null, 0);
        submitNodeCollector.submitModel(this.modelGlassBase, windBellRenderState, poseStack, renderTypeBase, windBellRenderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, null, 0);
        if (windBellRenderState.breakProgress != null) {
            submitNodeCollector.order(1).submitCrumblingOverlay(this.modelGlassTag, windBellRenderState, poseStack, renderTypeTag, windBellRenderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, windBellRenderState.breakProgress);
            submitNodeCollector.order(2).submitCrumblingOverlay(this.modelGlassBase, windBellRenderState, poseStack, renderTypeBase, windBellRenderState.lightCoords, OverlayTexture.NO_OVERLAY, -1, windBellRenderState.breakProgress);
        }
    }

    @Override
    public AABB getRenderBoundingBox(WindBellBE blockEntity) {
        BlockPos blockPos = blockEntity.getBlockPos();
        // The AABB constructor sorts each corner pair, so this box spans y-2 to y+1 and one block
        // along x and z: three blocks tall, reaching two below the bell's block so culling keeps
        // the entity while only the space below is visible.
        return new AABB(blockPos.getX(), blockPos.getY() + 1, blockPos.getZ(), blockPos.getX() + 1, blockPos.getY() - 2, blockPos.getZ() + 1);
    }

    public int getViewDistance() {
        return 100;
    }
}
