// Stand-in for Minecraft's BlockEntityRenderDispatcher: one renderer per registered block entity
// type, and the game's extract-then-submit pass for one block entity.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> renderers = new HashMap<>();

    public BlockEntityRenderDispatcher(Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> providers, BlockEntityRendererProvider.Context context) {
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    public BlockEntityRenderer<?, ?> getRenderer(BlockEntityType<?> type) {
        return renderers.get(type);
    }

    /**
     * Extracts with the camera at the origin and no break progress and submits with a fresh pose
     * stack, unlike Minecraft, which offsets the pose from the camera.
     */
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity, S extends BlockEntityRenderState> void submit(T blockEntity, float partialTick, SubmitNodeCollector collector) {
        BlockEntityRenderer<T, S> renderer = (BlockEntityRenderer<T, S>) renderers.get(blockEntity.getType());
        S state = renderer.createRenderState();
        renderer.extractRenderState(blockEntity, state, partialTick, Vec3.ZERO, null);
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
    }
}
