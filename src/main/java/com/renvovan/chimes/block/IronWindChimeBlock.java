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
     * Box units are sixteenths of a block. The upper half is a 10×10 plate at y 10–12, with a 2×2
     * post from 12 up to the block top at 16.
     */
    private static final VoxelShape chime1 = box(3, 10, 3, 13, 12, 13);

    private static final VoxelShape perhaps = box(7, 12, 7, 9, 16, 9);

    /**
     * Four 2×2 rods hang from the plate. For NORTH, the rods on the z sides run from y 0 to 8 and
     * those on the x sides from 0 to 9.
     */
    private static final VoxelShape yes = box(7, 0, 10, 9, 8, 12);

    private static final VoxelShape yes1 = box(4, 0, 7, 6, 9, 9);

    private static final VoxelShape yes2 = box(7, 0, 4, 9, 8, 6);

    private static final VoxelShape yes3 = box(10, 0, 7, 12, 9, 9);

    private static final VoxelShape maybe = Shapes.or(chime1, perhaps, yes, yes1, yes2, yes3);


    private static final VoxelShape yes02 = box(7, 0, 10, 9, 8, 12);

    private static final VoxelShape yes12= box(4, 0, 7, 6, 9, 9);

    private static final VoxelShape yes22 = box(7, 0, 4, 9, 8, 6);

    private static final VoxelShape yes32 = box(10, 0, 7, 12, 9, 9);

    private static final VoxelShape maybe2 = Shapes.or(chime1, perhaps, yes02, yes12, yes22, yes32);


    private static final VoxelShape yes03 = box(7, 0, 10, 9, 9, 12);

    private static final VoxelShape yes13 = box(4, 0, 7, 6, 8, 9);

    private static final VoxelShape yes23 = box(7, 0, 4, 9, 9, 6);

    private static final VoxelShape yes33 = box(10, 0, 7, 12, 8, 9);

    private static final VoxelShape maybe3 = Shapes.or(chime1, perhaps, yes03, yes13, yes23, yes33);


    private static final VoxelShape yes04 = box(7, 0, 10, 9, 9, 12);

    private static final VoxelShape yes14 = box(4, 0, 7, 6, 8, 9);

    private static final VoxelShape yes24 = box(7, 0, 4, 9, 9, 6);

    private static final VoxelShape yes34 = box(10, 0, 7, 12, 8, 9);

    private static final VoxelShape maybe4 = Shapes.or(chime1, perhaps, yes04, yes14, yes24, yes34);


    /**
     * Lower-half rods use the same x/z columns as the upper rods and reach y 16, so each rod runs
     * on across the block boundary. NORTH lengths: z 10–12 is 12+8=20 px, x 4–6 is 13+9=22, z 4–6
     * is 10+8=18, x 10–12 is 7+9=16.
     */
    private static final VoxelShape yesb = box(7, 4, 10, 9, 16, 12);

    private static final VoxelShape yes1b = box(4, 3, 7, 6, 16, 9);

    private static final VoxelShape yes2b = box(7, 6, 4, 9, 16, 6);

    private static final VoxelShape yes3b = box(10, 9, 7, 12, 16, 9);

    private static final VoxelShape maybeb = Shapes.or(yesb, yes1b, yes2b, yes3b);


    /**
     * SOUTH is NORTH turned half a turn, so the 22-pixel rod moves from x 4–6 to x 10–12.
     */
    private static final VoxelShape yes02b = box(7, 6, 10, 9, 16, 12);

    private static final VoxelShape yes12b = box(4, 9, 7, 6, 16, 9);

    private static final VoxelShape yes22b = box(7, 4, 4, 9, 16, 6);

    private static final VoxelShape yes32b = box(10, 3, 7, 12, 16, 9);

    private static final VoxelShape maybe2b = Shapes.or(yes02b, yes12b, yes22b, yes32b);


    /**
     * WEST lengths: z 10–12 is 22, x 4–6 is 18, z 4–6 is 16, x 10–12 is 20. EAST is WEST turned
     * half a turn.
     */
    private static final VoxelShape yes03b = box(7, 3, 10, 9, 16, 12);

    private static final VoxelShape yes13b = box(4, 6, 7, 6, 16, 9);

    private static final VoxelShape yes23b = box(7, 9, 4, 9, 16, 6);

    private static final VoxelShape yes33b = box(10, 4, 7, 12, 16, 9);

    private static final VoxelShape maybe3b = Shapes.or(yes03b, yes13b, yes23b, yes33b);


    private static final VoxelShape yes04b = box(7, 9, 10, 9, 16, 12);

    private static final VoxelShape yes14b = box(4, 4, 7, 6, 16, 9);

    private static final VoxelShape yes24b = box(7, 3, 4, 9, 16, 6);

    private static final VoxelShape yes34b = box(10, 6, 7, 12, 16, 9);

    private static final VoxelShape maybe4b = Shapes.or(yes04b, yes14b, yes24b, yes34b);


    /**
     * The NORTH and SOUTH upper shapes are identical, as are WEST and EAST. Only the lower rods
     * show the full rotation.
     */
    public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        boolean flag = state.getValue(HALF) == DoubleBlockHalf.UPPER;
        Direction direction = state.getValue((FACING));
        switch (direction) {
            case NORTH:
                return flag ? maybe : maybeb;
            case SOUTH:
                return flag ? maybe2 : maybe2b;
            case WEST:
                return flag ? maybe3 : maybe3b;
            case EAST:
                return flag ? maybe4: maybe4b;
        }
        // Reached only for a vertical facing. The outline is then just the plate.
        return chime1;
    }

    @Override
    public void playChimeSound(Level world, BlockPos pos) {
        // The sound is centred in the block. A null player leaves no listener out, including the
        // one who caused it.
        world.playSound(null, (pos.getX() + 0.5F), (pos.getY() + 0.5F), (pos.getZ() + 0.5F), ChimesSounds.IRONCHIME, SoundSource.BLOCKS, 1.5F, 1.0F);
    }

    @Override
    public void playTieSound(Level world, BlockPos pos) {
        world.playSound(null, (pos.getX() + 0.5F), (pos.getY() + 0.5F), (pos.getZ() + 0.5F), ChimesSounds.IRONTIE, SoundSource.BLOCKS, 1.5F, 1.0F);
    }


    /**
     * HALF is not checked, so each half gets its own IronBE.
     */
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new WindChimeBE.IronBE(pos, state);
    }

}
