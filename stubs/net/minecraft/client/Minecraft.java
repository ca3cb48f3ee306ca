// Stand-in for Minecraft's client: the local player, the particle engine and the block entity
// renderers the stand-in loader built.
package net.minecraft.client;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player player;
    public final ParticleEngine particleEngine = new ParticleEngine();
    /**
     * Null until set; Minecraft creates its own.
     */
    private BlockEntityRenderDispatcher blockEntityRenderDispatcher;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return blockEntityRenderDispatcher;
    }

    public void setBlockEntityRenderDispatcher(BlockEntityRenderDispatcher dispatcher) {
        this.blockEntityRenderDispatcher = dispatcher;
    }
}
