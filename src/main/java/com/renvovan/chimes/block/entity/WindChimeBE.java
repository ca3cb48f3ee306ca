package com.renvovan.chimes.block.entity;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.block.state.properties.ChimesStates;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Swing and wind counters of one chime half, read by the renderers each frame.
 */
public class WindChimeBE extends BlockEntity {
    /**
     * A struck swing has died away in the models after this many ticks.
     */
    public static final int SWING_TICKS = 200;

    /**
     * Public counters read by the renderers. interactTicks only advances while isSwinging is true.
     */
    public int interactTicks;
    public int velocityTicks;
    public int silenceTicks;
    public boolean isSwinging;

    public WindChimeBE(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * A new strike starts the swing again from 0.
     */
    public void startSwinging() {
        // A strike during a swing restarts it, so the swing always runs its full 200 ticks.
        this.isSwinging = true;
        this.interactTicks = 0;
    }

    public void tick() {
        // Stops on the 200th tick after the last strike and resets, ready for the next one.
        if (this.isSwinging && ++this.interactTicks >= SWING_TICKS) {
            this.isSwinging = false;
            this.interactTicks = 0;
        }
        // The wind dies down on a tied chime and picks up again toward 4 once it is untied; the
        // models scale velocity by 0.25 and only read silence inside 0..200.
        BlockState state = getBlockState();
        // Blocks without the SILENCED property always count as untied.
        if (state.hasProperty(ChimesStates.SILENCED) && state.getValue(ChimesStates.SILENCED)) {
            // Once tied, velocity falls from 4 to 0 in four ticks, and silence climbs to 200 and
            // holds there.
            this.velocityTicks = Math.max(this.velocityTicks - 1, 0);
            this.silenceTicks = Math.min(this.silenceTicks + 1, 200);
        } else {
            // Untying raises velocity back to 4 in four ticks. Silence drops to 0 at once.
            this.velocityTicks = Math.min(this.velocityTicks + 1, 4);
            this.silenceTicks = 0;
        }
    }

    public static class BambooBE extends WindChimeBE {
        public BambooBE(BlockPos pos, BlockState state) {
            // Each subclass only binds its type. That type field stays null until registration has
            // run, so these must not be built before it.
            super(ChimesBlocks.BAMBOO_WIND_CHIME_BLOCK_ENTITY, pos, state);
        }
    }

    public static class IronBE extends WindChimeBE {
        public IronBE(BlockPos pos, BlockState state) {
            super(ChimesBlocks.IRON_WIND_CHIME_BLOCK_ENTITY, pos, state);
        }
    }

    public static class CopperBE extends WindChimeBE {
        public CopperBE(BlockPos pos, BlockState state) {
            super(ChimesBlocks.COPPER_WIND_CHIME_BLOCK_ENTITY, pos, state);
        }
    }

    public static class AmethystBE extends WindChimeBE {
        public AmethystBE(BlockPos pos, BlockState state) {
            super(ChimesBlocks.AMETHYST_WIND_CHIME_BLOCK_ENTITY, pos, state);
        }
    }
}
