/*
 * Adds a tie state to the two-block wind chime: a SILENCED flag that both halves carry, which
 * decides whether an interaction rings the chime or plays the tie sound. Placement puts the
 * clicked position in the upper half, unsilenced. updateShape turns a half into air when its
 * partner is gone, and otherwise copies SILENCED from the partner. As a result, toggling one half
 * with changeState spreads to the other half through the neighbour update that setBlock triggers.
 * A plain use rings the chime, a sneaking use ties it, and using a tied chime unties it; hits and
 * projectiles either ring it or play the tie sound.
 */
package com.renvovan.chimes.block;

import com.renvovan.chimes.block.state.properties.ChimesStates;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public class WindChimeTyableBlock extends WindChimeBlock {

    public WindChimeTyableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Built without calling super, so these four properties make up the block's full state.
        // SILENCED must be listed here, because every getValue on it below depends on it.
        builder.add(BlockStateProperties.HORIZONTAL_FACING, HALF, ChimesStates.SILENCED, WATERLOGGED);
    }


    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {

        // When no chime is below, an upper half stays only if canSurvive accepts it. A lower half
        // with no chime above always turns to air.
        if (state.getValue(HALF).equals(DoubleBlockHalf.UPPER)) {
            if (level.getBlockState(pos.below()).getBlock() != this) {
                if (!canSurvive(neighborState, level, pos))
                    return Blocks.AIR.defaultBlockState();
            } else {
                // Re-reads the state at pos and takes SILENCED from the lower half, so a toggle
                // written to one half is mirrored here when this half gets its shape update.
                state = level.getBlockState(pos).setValue(ChimesStates.SILENCED, level.getBlockState(pos.below()).getValue(ChimesStates.SILENCED));
            }
        } else if (level.getBlockState(pos.above()).getBlock() != this) {
            return Blocks.AIR.defaultBlockState();
        } else {
            // Mirrors the upper-half case: the lower half takes SILENCED from the half above it.
            state = level.getBlockState(pos).setValue(ChimesStates.SILENCED, level.getBlockState(pos.above()).getValue(ChimesStates.SILENCED));
        }

        return super.updateShape(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
    }


    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos blockpos = context.getClickedPos();
        // The clicked position takes the upper half. It needs a replaceable block below and a
        // clicked Y above the bottom limit; otherwise null cancels placement.
        if (blockpos.getY() > context.getLevel().getMinY() && context.getLevel().getBlockState(blockpos.below()).canBeReplaced(context)) {
            // Starts unsilenced and faces the player's horizontal look direction. It is
            // waterlogged only when the clicked spot already holds water.
            return defaultBlockState()
                    .setValue(FACING, context.getHorizontalDirection())
                    .setValue(HALF, DoubleBlockHalf.UPPER)
                    .setValue(ChimesStates.SILENCED, false)
                    .setValue(WATERLOGGED, context.getLevel().getFluidState(blockpos).is(Fluids.WATER));
        } else {
            return null;
        }
    }


    public BlockState changeState(BlockState state, Level world, BlockPos pos) { // switches whether block is silenced
        // cycle flips the boolean. Flag 3 notifies both neighbours and clients, and that neighbour
        // notification is what lets the other half copy the new value.
        state = state.cycle(ChimesStates.SILENCED);
        world.setBlock(pos, state, 3);
        return state;
    }


    @Override
    public void onProjectileHit(Level worldIn, BlockState state, BlockHitResult hit, Projectile projectile) {
        // A projectile rings an unsilenced chime through setChiming. A tied chime only plays the
        // tie sound.
        if (!state.getValue(ChimesStates.SILENCED)) {
            setChiming(state, worldIn, hit.getBlockPos());
        } else {
            playTieSound(worldIn, hit.getBlockPos());
        }
    }


    @Override
    public void attack(BlockState state, Level level, BlockPos pos, Player player) {
        // A left-click plays the chime sound directly instead of going through setChiming.
        if (!state.getValue(ChimesStates.SILENCED)) {
            playChimeSound(level, pos);
        } else {
            playTieSound(level, pos);
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player, BlockHitResult result) {

        // If the main hand holds an axe, the interaction fails and nothing changes.
        if(!player.getMainHandItem().is(ItemTags.AXES))
        {
            if(!player.isSecondaryUseActive() && !state.getValue(ChimesStates.SILENCED))
            {
                setChiming(state, worldIn, pos);
            }

            // The return value of changeState is never assigned back to state, so all three checks
            // see the value from before the click. This keeps one click from untying the chime and
            // then tying it again. For example, a tied chime clicked while sneaking is untied
            // here, and the next check still reads true, so it is skipped.
            if(state.getValue(ChimesStates.SILENCED)) {
                playTieSound(worldIn, pos);
                changeState(state, worldIn, pos);
                worldIn.playSound(null, pos, SoundEvents.LEAD_BREAK, SoundSource.BLOCKS, 0.7F, 0.85F);
            }

            // A sneaking use on an unsilenced chime ties it without ringing it, because the first
            // branch was skipped.
            if(player.isSecondaryUseActive() && !state.getValue(ChimesStates.SILENCED)) {
                playTieSound(worldIn, pos);
                changeState(state, worldIn, pos);
                worldIn.playSound(null, pos, SoundEvents.LEAD_TIED, SoundSource.BLOCKS, 0.7F, 0.85F);
            }
            return InteractionResult.SUCCESS;
        } else
            return InteractionResult.FAIL;
    }

}
