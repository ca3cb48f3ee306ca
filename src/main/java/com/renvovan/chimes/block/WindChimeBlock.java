package com.renvovan.chimes.block;

import com.renvovan.chimes.block.entity.WindChimeBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A two-block chime: the upper half hangs under a block and the lower half hangs under the upper
 * half. Each half holds a WindChimeBE that carries the swing.
 */
public class WindChimeBlock extends Block implements EntityBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public WindChimeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be declared here before setValue can use them anywhere.
        builder.add(FACING, HALF, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Clicking the underside of a block at y=70 gives y=69 here. The lower half then goes at
        // y=68.
        BlockPos blockpos = context.getClickedPos();
        // The clicked position takes the upper half, so the block below must be free for the
        // lower half.
        if (blockpos.getY() > context.getLevel().getMinY() && context.getLevel().getBlockState(blockpos.below()).canBeReplaced(context)) {
            // FACING follows where the placer looks. WATERLOGGED is true only if water stands at
            // the upper position.
            return defaultBlockState()
                    .setValue(FACING, context.getHorizontalDirection())
                    .setValue(HALF, DoubleBlockHalf.UPPER)
                    .setValue(WATERLOGGED, context.getLevel().getFluidState(blockpos).is(Fluids.WATER));
        }
        // Null refuses the placement, so nothing is placed and the item stays in hand.
        return null;
    }

    /**
     * Puts the lower half under the placed upper half, waterlogged if water stands there.
     */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, Player placer, ItemStack stack) {
        // Runs after the upper half is set, so this half finds its upper half above it. FACING
        // carries over from the placed state. Flag 3 notifies neighbours and clients.
        level.setBlock(pos.below(), state.setValue(HALF, DoubleBlockHalf.LOWER)
                .setValue(WATERLOGGED, level.getFluidState(pos.below()).is(Fluids.WATER)), 3);
    }

    /**
     * The lower half hangs from its upper half, the upper half from the underside of the block
     * above it.
     */
    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Any state of this same block above counts as support. A different chime block above does
        // not count.
        return level.getBlockState(pos.above()).is(this) || Block.canSupportCenter(level, pos.above(), Direction.DOWN);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess,
            BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        // A lower half goes with its upper half, and an upper half goes once nothing holds it up.
        if (state.getValue(HALF) == DoubleBlockHalf.LOWER ? !level.getBlockState(pos.above()).is(this) : !state.canSurvive(level, pos)) {
            // Turning one half to air updates its neighbours. So when the upper half goes, the
            // lower half then finds no upper half and goes too.
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // A waterlogged half reports still source water, not flowing water.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult result) {
        // As with the tyable chimes, an axe in the main hand never rings the chime.
        if (player.getMainHandItem().is(ItemTags.AXES)) {
            // FAIL ends the click here, so the chime neither swings nor sounds.
            return InteractionResult.FAIL;
        }
        setChiming(state, level, pos);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void attack(BlockState state, Level level, BlockPos pos, Player player) {
        // A left-click only plays the sound; neither half starts swinging.
        playChimeSound(level, pos);
    }

    @Override
    public void onProjectileHit(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        // The hit position stands in for the block position. setChiming finds the other half from
        // the state's HALF.
        setChiming(state, level, hit.getBlockPos());
    }

    /**
     * Starts the swing on the block entities of both halves and plays the chime sound once.
     */
    public void setChiming(BlockState state, Level level, BlockPos pos) {
        // An upper half at y=69 pairs with y=68, and a lower half at y=68 pairs with y=69.
        BlockPos other = state.getValue(HALF) == DoubleBlockHalf.UPPER ? pos.below() : pos.above();
        for (BlockPos half : new BlockPos[] {pos, other}) {
            // A half without a WindChimeBE is skipped, so a missing entity never stops the sound.
            if (level.getBlockEntity(half) instanceof WindChimeBE chime) {
                chime.startSwinging();
            }
        }
        // The sound plays once, at the struck half, not once per half.
        playChimeSound(level, pos);
    }

    /**
     * Each chime plays its own sound.
     */
    public void playChimeSound(Level world, BlockPos pos) {
    }

    /**
     * A chime that cannot be tied has no tie sound.
     */
    public void playTieSound(Level world, BlockPos pos) {
    }

    /**
     * Each chime creates its own kind of WindChimeBE.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Returning null here leaves the base block with no block entity. Each chime subclass
        // overrides it.
        return null;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The cast holds only while every subclass's newBlockEntity returns a WindChimeBE.
        return (tickLevel, pos, tickState, blockEntity) -> ((WindChimeBE) blockEntity).tick();
    }
}
