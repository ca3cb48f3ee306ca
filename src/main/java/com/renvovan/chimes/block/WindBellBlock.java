/*
 * Drives the one-block glass bell. It stays in place only while the block above gives centre
 * support on its underside. A click starts its block entity's swing and plays the glass chime.
 * Every tick is handed to that block entity, which holds the swing counters; the block itself
 * keeps no state.
 */
package com.renvovan.chimes.block;

import com.renvovan.chimes.block.entity.WindBellBE;
import com.renvovan.chimes.sounds.ChimesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A one-block glass bell hanging under a block. Its look and colours come from its WindBellBE.
 */
public class WindBellBlock extends Block implements EntityBlock {
    public WindBellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Only the block above is checked; the bell needs nothing below it and no second half.
        return Block.canSupportCenter(level, pos.above(), Direction.DOWN);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult result) {
        // If the block entity is missing, the swing is skipped but the sound below still plays.
        if (level.getBlockEntity(pos) instanceof WindBellBE bell) {
            bell.startSwinging();
        }
        level.playSound(null, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, ChimesSounds.GLASSCHIME, SoundSource.BLOCKS, 1.0F, 1.0F);
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new WindBellBE(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned for any side and any type argument, so tick() runs wherever this
        // block entity ticks. It advances chimeTicks toward 200 while the bell swings.
        return (tickLevel, pos, tickState, blockEntity) -> ((WindBellBE) blockEntity).tick();
    }
}
