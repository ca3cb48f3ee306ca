package com.renvovan.chimes.block.entity;

import com.renvovan.chimes.block.ChimesBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Swing counter of a glass wind bell. The colour components of the stack it was placed from stay
 * on the block entity, so collectComponents() gives the bell's colours.
 */
public class WindBellBE extends BlockEntity {
    /**
     * A rung bell has stopped swinging in GlassModel after this many ticks.
     */
    public static final int SWING_TICKS = 200;

    /**
     * Public so GlassModel can read them. Counts ticks since the last ring.
     */
    public int chimeTicks;
    public boolean isSwinging;

    public WindBellBE(BlockPos pos, BlockState state) {
        super(ChimesBlocks.WIND_BELL_BLOCK_ENTITY, pos, state);
    }

    public void startSwinging() {
        // Ringing a bell that is still swinging restarts the count from 0.
        this.isSwinging = true;
        this.chimeTicks = 0;
    }

    public void tick() {
        // The count only advances while swinging. At 20 ticks a second, 200 ticks is 10 seconds
        // after the last ring.
        if (this.isSwinging && ++this.chimeTicks >= SWING_TICKS) {
            this.isSwinging = false;
            this.chimeTicks = 0;
        }
    }
}
