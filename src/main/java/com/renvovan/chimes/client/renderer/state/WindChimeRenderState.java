/*
 * Snapshot a wind chime renderer reads each frame: three tick counters, a swing flag, the frame
 * fraction and the block state.
 */
package com.renvovan.chimes.client.renderer.state;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.state.BlockState;

public class WindChimeRenderState extends BlockEntityRenderState {
   public int interactTicks;
   public int velocityTicks;
   public int silenceTicks;
   public boolean isSwinging;
   public float partialTick;
   public BlockState blockState;
}
