/*
 * Defines the copper wind chime: a two-half block that plays copper chime and iron tie sounds and
 * creates a CopperBE as its block entity. Its outline shape depends on which half it is and which
 * way it faces. The shapes are built once as static voxel shapes from a topper and four pipes.
 * getShape then picks one by the HALF and FACING values.
 */
package com.renvovan.chimes.block;

import com.renvovan.chimes.block.entity.WindChimeBE;
import com.renvovan.chimes.sounds.ChimesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CopperWindChimeBlock extends WindChimeTyableBlock {
    public CopperWindChimeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * This zero-size box is the empty shape returned for any facing other than the four horizontal
     * ones.
     */
    private static VoxelShape chime = box(0, 0, 0, 0, 0, 0);
    /**
     * Box coordinates are in sixteenths of a block. The topper is a 10 by 10 slab from 10 to 12
     * high and appears only in the upper half.
     */
    private static VoxelShape chimetopper = box(3, 10, 3, 13, 12, 13);

    /**
     * The four pipes keep the same footprints for every facing; only their heights change. In the
     * upper half they rise from the bottom to 2, 4, 6 and 8 pixels, and the facing rotates which
     * pipe gets which height.
     */
    private static VoxelShape copperpipe1A = box(6, 0, 10, 9, 2, 13);
    private static VoxelShape copperpipe2A = box(10, 0, 7, 13, 4, 10);
    private static VoxelShape copperpipe3A = box(7, 0, 3, 10, 6, 6);
    private static VoxelShape copperpipe4A = box(3, 0, 6, 6, 8, 9);
    private static VoxelShape copperchimesupn = Shapes.or(chimetopper, copperpipe1A, copperpipe2A, copperpipe3A, copperpipe4A);

    private static VoxelShape copperpipe11A = box(6, 0, 10, 9, 6, 13);
    private static VoxelShape copperpipe12A = box(10, 0, 7, 13, 8, 10);
    private static VoxelShape copperpipe13A = box(7, 0, 3, 10, 2, 6);
    private static VoxelShape copperpipe14A = box(3, 0, 6, 6, 4, 9);
    private static VoxelShape copperchimesups = Shapes.or(chimetopper, copperpipe11A, copperpipe12A, copperpipe13A, copperpipe14A);

    private static VoxelShape copperpipe21A = box(6, 0, 10, 9, 4, 13);
    private static VoxelShape copperpipe22A = box(10, 0, 7, 13, 6, 10);
    private static VoxelShape copperpipe23A = box(7, 0, 3, 10, 8, 6);
    private static VoxelShape copperpipe24A = box(3, 0, 6, 6, 2, 9);
    private static VoxelShape copperchimesupe = Shapes.or(chimetopper, copperpipe21A, copperpipe22A, copperpipe23A, copperpipe24A);

    private static VoxelShape copperpipe31A = box(6, 0, 10, 9, 8, 13);
    private static VoxelShape copperpipe32A = box(10, 0, 7, 13, 2, 10);
    private static VoxelShape copperpipe33A = box(7, 0, 3, 10, 4, 6);
    private static VoxelShape copperpipe34A = box(3, 0, 6, 6, 6, 9);
    private static VoxelShape copperchimesupw = Shapes.or(chimetopper, copperpipe31A, copperpipe32A, copperpipe33A, copperpipe34A);

    /**
     * Each lower pipe reaches the top at 16 and starts at -2, 0, 2 or 4, so the upper and lower
     * parts of each pipe always add up to 20 pixels. For north, pipe 1 is 2 above plus 18 below,
     * and pipe 4 is 8 above plus 12 below. The -2 start lets the pipe with the 2-pixel upper part
     * poke two pixels below the block.
     */
    private static VoxelShape copperpipe1B = box(6, -2, 10, 9, 16, 13);
    private static VoxelShape copperpipe2B = box(10, 0, 7, 13, 16, 10);
    private static VoxelShape copperpipe3B = box(7, 2, 3, 10, 16, 6);
    private static VoxelShape copperpipe4B = box(3, 4, 6, 6, 16, 9);
    private static VoxelShape copperchimeslon = Shapes.or(copperpipe1B, copperpipe2B, copperpipe3B, copperpipe4B);

    private static VoxelShape copperpipe11B = box(6, 2, 10, 9, 16, 13);
    private static VoxelShape copperpipe12B = box(10, 4, 7, 13, 16, 10);
    private static VoxelShape copperpipe13B = box(7, -2, 3, 10, 16, 6);
    private static VoxelShape copperpipe14B = box(3, 0, 6, 6, 16, 9);
    private static VoxelShape copperchimeslos = Shapes.or(copperpipe11B, copperpipe12B, copperpipe13B, copperpipe14B);

    private static VoxelShape copperpipe21B = box(6, 0, 10, 9, 16, 13);
    private static VoxelShape copperpipe22B = box(10, 2, 7, 13, 16, 10);
    private static VoxelShape copperpipe23B = box(7, 4, 3, 10, 16, 6);
    private static VoxelShape copperpipe24B = box(3, -2, 6, 6, 16, 9);
    private static VoxelShape copperchimesloe = Shapes.or(copperpipe21B, copperpipe22B, copperpipe23B, copperpipe24B);

    private static VoxelShape copperpipe31B = box(6, 4, 10, 9, 16, 13);
    private static VoxelShape copperpipe32B = box(10, -2, 7, 13, 16, 10);
    private static VoxelShape copperpipe33B = box(7, 0, 3, 10, 16, 6);
    private static VoxelShape copperpipe34B = box(3, 2, 6, 6, 16, 9);
    private static VoxelShape copperchimeslow = Shapes.or(copperpipe31B, copperpipe32B, copperpipe33B, copperpipe34B);

    private static VoxelShape chimepole = box(6, 0, 6, 9, 16, 9);
    private static VoxelShape chimecollide = Shapes.or(chimetopper, chimepole);

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext context) {
        // Both values are read from the state, so the state must carry the HALF and FACING
        // properties.
        boolean upper = state.getValue(HALF) == DoubleBlockHalf.UPPER;
        Direction direction = state.getValue(FACING);
        // For example, an upper half facing east returns the topper plus pipes 4, 6, 8 and 2
        // pixels tall.
        return switch (direction) {
            case NORTH -> upper ? copperchimesupn : copperchimeslon;
            case SOUTH -> upper ? copperchimesups : copperchimeslos;
            case EAST  -> upper ? copperchimesupe : copperchimesloe;
            case WEST  -> upper ? copperchimesupw : copperchimeslow;
            default    -> chime;
        };
    }

    @Override
    public void playChimeSound(Level world, BlockPos pos) {
        // The sound is centred in the block, with null as the player. Volume 2.0 widens the
        // hearing range beyond the default, and pitch 1.0 keeps the recorded pitch.
        world.playSound(null, pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f, ChimesSounds.COPPERCHIMING, SoundSource.BLOCKS, 2.0F, 1.0F);
    }

    @Override
    public void playTieSound(Level world, BlockPos pos) {
        // The tie reuses the iron tie sound at pitch 0.5, an octave below its recorded pitch.
        world.playSound(null, pos.getX() + 0.5f, pos.getY() + 0.5f, pos.getZ() + 0.5f, ChimesSounds.IRONTIE, SoundSource.BLOCKS, 2.0F, 0.5F);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // This is returned for both halves, so each half of a placed chime holds its own CopperBE.
        return new WindChimeBE.CopperBE(pos, state);
    }
}
