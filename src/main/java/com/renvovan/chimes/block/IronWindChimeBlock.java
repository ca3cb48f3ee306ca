/*
 * Defines the iron variant of the two-block tyable wind chime: its collision and outline shapes,
 * its chime and tie sounds, and its block entity. getShape picks one of eight prebuilt shape
 * unions from the HALF and FACING state, so the outline of the rods turns with the chime. The
 * parent class calls playChimeSound and playTieSound when the chime is struck, used or tied, so
 * these two overrides set only which sound events play.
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

public class IronWindChimeBlock extends WindChimeTyableBlock {

    public IronWindChimeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Shape coordinates are in sixteenths of a block, from 0 to 16. The topper is a 10 by 2 by 10
     * plate near the top of the upper half, and chimetopper1 is the 2 by 2 hanger above it that
     * reaches the block's top face.
     */
    private static final VoxelShape chimetopper = box(3, 10, 3, 13, 12, 13);

    private static final VoxelShape chimetopper1 = box(7, 12, 7, 9, 16, 9);

    /**
     * Upper-half rods start at y 0 so they continue down into the lower half. For north and south,
     * the rods at z 10 and z 4 stop at 8, and the rods at x 4 and x 10 stop at 9.
     */
    private static final VoxelShape ironrod1A = box(7, 0, 10, 9, 8, 12);

    private static final VoxelShape ironrod2A = box(4, 0, 7, 6, 9, 9);

    private static final VoxelShape ironrod3A = box(7, 0, 4, 9, 8, 6);

    private static final VoxelShape ironrod4A = box(10, 0, 7, 12, 9, 9);

    private static final VoxelShape ironchimesupn = Shapes.or(chimetopper, chimetopper1, ironrod1A, ironrod2A, ironrod3A, ironrod4A);


    private static final VoxelShape ironrod11A = box(7, 0, 10, 9, 8, 12);

    private static final VoxelShape ironrod12A= box(4, 0, 7, 6, 9, 9);

    private static final VoxelShape ironrod13A = box(7, 0, 4, 9, 8, 6);

    private static final VoxelShape ironrod14A = box(10, 0, 7, 12, 9, 9);

    private static final VoxelShape ironchimesups = Shapes.or(chimetopper, chimetopper1, ironrod11A, ironrod12A, ironrod13A, ironrod14A);


    /**
     * West and east swap those heights: the rods placed along the z axis reach 9, and the rods
     * along the x axis reach 8.
     */
    private static final VoxelShape ironrod31A = box(7, 0, 10, 9, 9, 12);

    private static final VoxelShape ironrod32A = box(4, 0, 7, 6, 8, 9);

    private static final VoxelShape ironrod33A = box(7, 0, 4, 9, 9, 6);

    private static final VoxelShape ironrod34A = box(10, 0, 7, 12, 8, 9);

    private static final VoxelShape ironchimesupw = Shapes.or(chimetopper, chimetopper1, ironrod31A, ironrod32A, ironrod33A, ironrod34A);


    private static final VoxelShape ironrod21A = box(7, 0, 10, 9, 9, 12);

    private static final VoxelShape ironrod22A = box(4, 0, 7, 6, 8, 9);

    private static final VoxelShape ironrod23A = box(7, 0, 4, 9, 9, 6);

    private static final VoxelShape ironrod24A = box(10, 0, 7, 12, 8, 9);

    private static final VoxelShape ironchimesupe = Shapes.or(chimetopper, chimetopper1, ironrod21A, ironrod22A, ironrod23A, ironrod24A);


    /**
     * Lower-half rods all end at y 16, where they meet the upper-half rods at the seam. Each
     * facing uses the same four start heights (3, 4, 6 and 9) but gives them to different rods, so
     * the hanging lengths rotate with the direction. For example, facing north, the rod at z 10 to
     * 12 runs from y 4 here up to y 8 in the upper half, which is 20 sixteenths in all.
     */
    private static final VoxelShape ironrod1B = box(7, 4, 10, 9, 16, 12);

    private static final VoxelShape ironrod2B = box(4, 3, 7, 6, 16, 9);

    private static final VoxelShape ironrod3B = box(7, 6, 4, 9, 16, 6);

    private static final VoxelShape ironrod4B = box(10, 9, 7, 12, 16, 9);

    private static final VoxelShape ironchimeslon = Shapes.or(ironrod1B, ironrod2B, ironrod3B, ironrod4B);


    private static final VoxelShape ironrod11B = box(7, 6, 10, 9, 16, 12);

    private static final VoxelShape ironrod12B = box(4, 9, 7, 6, 16, 9);

    private static final VoxelShape ironrod13B = box(7, 4, 4, 9, 16, 6);

    private static final VoxelShape ironrod14B = box(10, 3, 7, 12, 16, 9);

    private static final VoxelShape ironchimeslos = Shapes.or(ironrod11B, ironrod12B, ironrod13B, ironrod14B);


    private static final VoxelShape ironrod31B = box(7, 3, 10, 9, 16, 12);

    private static final VoxelShape ironrod32B = box(4, 6, 7, 6, 16, 9);

    private static final VoxelShape ironrod33B = box(7, 9, 4, 9, 16, 6);

    private static final VoxelShape ironrod34B = box(10, 4, 7, 12, 16, 9);

    private static final VoxelShape ironchimeslow = Shapes.or(ironrod31B, ironrod32B, ironrod33B, ironrod34B);


    private static final VoxelShape ironrod21B = box(7, 9, 10, 9, 16, 12);

    private static final VoxelShape ironrod22B = box(4, 4, 7, 6, 16, 9);

    private static final VoxelShape ironrod23B = box(7, 3, 4, 9, 16, 6);

    private static final VoxelShape ironrod24B = box(10, 6, 7, 12, 16, 9);

    private static final VoxelShape ironchimesloe = Shapes.or(ironrod21B, ironrod22B, ironrod23B, ironrod24B);


    /**
     * Returns one of the prebuilt unions, so no shape is built on each call.
     */
    public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        boolean upper = state.getValue(HALF) == DoubleBlockHalf.UPPER;
        Direction direction = state.getValue(FACING);
        switch (direction) {
            case NORTH:
                return upper ? ironchimesupn : ironchimeslon;
            case SOUTH:
                return upper ? ironchimesups : ironchimeslos;
            case WEST:
                return upper ? ironchimesupw : ironchimeslow;
            case EAST:
                return upper ? ironchimesupe: ironchimesloe;
        }
        // Reached only when FACING holds UP or DOWN, in which case the shape is just the topper.
        return chimetopper;
    }

    @Override
    public void playChimeSound(Level world, BlockPos pos) {
        // Played at the block centre with a null player, so every nearby player hears it, the one
        // acting included. A volume of 1.5 makes the sound carry farther than it would at volume
        // 1.
        world.playSound(null, (pos.getX() + 0.5F), (pos.getY() + 0.5F), (pos.getZ() + 0.5F), ChimesSounds.IRONCHIME, SoundSource.BLOCKS, 1.5F, 1.0F);
    }

    @Override
    public void playTieSound(Level world, BlockPos pos) {
        // Uses the same position and levels as the chime sound, but plays the iron tie sound
        // event.
        world.playSound(null, (pos.getX() + 0.5F), (pos.getY() + 0.5F), (pos.getZ() + 0.5F), ChimesSounds.IRONTIE, SoundSource.BLOCKS, 1.5F, 1.0F);
    }


    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Both halves are instances of this block, so each half gets its own iron block entity.
        return new WindChimeBE.IronBE(pos, state);
    }

}
