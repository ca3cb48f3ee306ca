/*
 * Carries a wind bell's animation ticks, swing flag, frame fraction and two color names for its
 * renderer.
 */
package com.renvovan.chimes.client.renderer.state;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

public class WindBellRenderState extends BlockEntityRenderState {
    public int chimeTicks;
    public boolean isSwinging;
    public float partialTick;
    public String baseColorString;
    public String tagColorString;
}
