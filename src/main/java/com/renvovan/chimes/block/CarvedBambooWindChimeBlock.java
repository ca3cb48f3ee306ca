/*
 * Defines a two-block-tall wind chime shared by the plain bamboo and carved bamboo variants, and
 * picks its outline shapes, leaf particles, sound pitch and neighbour-update handling by testing
 * whether the state belongs to BAMBOO_WIND_CHIME. getShape maps each combination of HALF and
 * FACING to one of the unions built once in static fields. animateTick sheds leaves only from the
 * unsilenced, dry lower half of the plain variant. updateShape keeps the two halves matched by
 * copying facing and silenced status from the partner half, and turns a half into air once its
 * partner is gone. Both variants get a WindChimeBE.BambooBE block entity.
 */
package com.renvovan.chimes.block;

import com.renvovan.chimes.block.entity.WindChimeBE;
import com.renvovan.chimes.block.state.properties.ChimesStates;
import com.renvovan.chimes.block.state.properties.Placement;
import com.renvovan.chimes.particle.ChimesParticles;
import com.renvovan.chimes.sounds.ChimesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Uses the HALF, FACING and WATERLOGGED properties inherited from WindChimeTyableBlock; HALF
 * decides which of the two stacked blocks a state describes.
 */
public class CarvedBambooWindChimeBlock extends WindChimeTyableBlock {

	/**
	 * Settings go to the superclass unchanged; there is no state of its own here.
	 */
	public CarvedBambooWindChimeBlock(BlockBehaviour.Properties settings) {
		super(settings);
	}

    // BAMBOO //
    private static final VoxelShape chimetopper = box(3.0D, 10.0D, 3.0D, 13.0D, 12.0D, 13.0D);
	/**
	 * Box coordinates are in sixteenths of a block. This thin 2x4x2 post rises from y 12 to 16,
	 * above the 10x2x10 topper plate that spans y 10 to 12.
	 */
	private static final VoxelShape chimetopper1 = box(7.0D, 12.0D, 7.0D, 9.0D, 16.0D, 9.0D);

	/**
	 * Four 3x3 rods sit in the columns x/z 4..7 and 9..12 and run from y 0 to 9 of the upper
	 * block, just under the topper plate.
	 */
	private static final VoxelShape bamboorod1A = box(4.0D, 0.0D, 4.0D, 7.0D, 9.0D, 7.0D);
	private static final VoxelShape bamboorod2A = box(9.0D, 0.0D, 4.0D, 12.0D, 9.0D, 7.0D);
	private static final VoxelShape bamboorod3A = box(4.0D, 0.0D, 9.0D, 7.0D, 9.0D, 12.0D);
	private static final VoxelShape bamboorod4A = box(9.0D, 0.0D, 9.0D, 12.0D, 9.0D, 12.0D);

	/**
	 * The lower-half rods all reach the top of the lower block (y 16) so they join the upper rods;
	 * only their bottoms differ, here 9, 7, 11 and 5 for the four columns.
	 */
	private static final VoxelShape bamboorod1B = box(4.0D, 9.0D, 4.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape bamboorod2B = box(9.0D, 7.0D, 4.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape bamboorod3B = box(4.0D, 11.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape bamboorod4B = box(9.0D, 5.0D, 9.0D, 12.0D, 16.0D, 12.0D);

	/**
	 * Same four columns with the bottoms reordered to 5, 11, 7 and 9, so the hanging rods form a
	 * different staggered outline for this facing.
	 */
	private static final VoxelShape bamboorod11B = box(4.0D, 5.0D, 4.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape bamboorod12B = box(9.0D, 11.0D, 4.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape bamboorod13B = box(4.0D, 7.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape bamboorod14B = box(9.0D, 9.0D, 9.0D, 12.0D, 16.0D, 12.0D);

	/**
	 * Bottoms for this set are 7, 5, 9 and 11.
	 */
	private static final VoxelShape bamboorod31B = box(4.0D, 7.0D, 4.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape bamboorod32B = box(9.0D, 5.0D, 4.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape bamboorod33B = box(4.0D, 9.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape bamboorod34B = box(9.0D, 11.0D, 9.0D, 12.0D, 16.0D, 12.0D);

	/**
	 * Bottoms for this set are 11, 9, 5 and 7.
	 */
	private static final VoxelShape bamboorod21B = box(4.0D, 11.0D, 4.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape bamboorod22B = box(9.0D, 9.0D, 4.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape bamboorod23B = box(4.0D, 5.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape bamboorod24B = box(9.0D, 7.0D, 9.0D, 12.0D, 16.0D, 12.0D);

	//Carved Bamboo ///////////////////////////////
	private static final VoxelShape carvedstrip1A = box(4.0D, 2.0D, 4.0D, 7.0D, 9.0D, 7.0D);
	/**
	 * The carved strips split a rod column into partial boxes so a notch stays open. For example,
	 * carvedstrip1A fills column x/z 4..7 only from y 2, while 5A and 7A fill the y 0..2 strip
	 * along two edges, which leaves the 4..6 by 4..6 corner empty.
	 */
	private static final VoxelShape carvedstrip2A = box(9.0D, 0.0D, 9.0D, 12.0D, 9.0D, 12.0D);
	private static final VoxelShape carvedstrip3A = box(4.0D, 4.0D, 9.0D, 7.0D, 9.0D, 12.0D);
	private static final VoxelShape carvedstrip4A = box(9.0D, 0.0D, 4.0D, 12.0D, 9.0D, 7.0D);
	private static final VoxelShape carvedstrip5A = box(4.0D, 0.0D, 6.0D, 7.0D, 2.0D, 7.0D);
	private static final VoxelShape carvedstrip6A = box(6.0D, 0.0D, 9.0D, 7.0D, 4.0D, 12.0D);
	private static final VoxelShape carvedstrip7A = box(6.0D, 0.0D, 4.0D, 7.0D, 2.0D, 6.0D);
	private static final VoxelShape carvedstrip8A = box(4.0D, 0.0D, 9.0D, 6.0D, 4.0D, 10.0D);

	private static final VoxelShape carvedstrip22A = box(9.0D, 0.0D, 4.0D, 10.0D, 2.0D, 6.0D);
	private static final VoxelShape carvedstrip23A = box(9.0D, 2.0D, 4.0D, 12.0D, 9.0D, 7.0D);
	private static final VoxelShape carvedstrip24A = box(6.0D, 0.0D, 4.0D, 7.0D, 4.0D, 7.0D);
	private static final VoxelShape carvedstrip25A = box(4.0D, 0.0D, 6.0D, 6.0D, 4.0D, 7.0D);
	private static final VoxelShape carvedstrip26A = box(4.0D, 4.0D, 4.0D, 7.0D, 9.0D, 7.0D);

	private static final VoxelShape carvedstrip11A = box(9.0D, 0.0D, 4.0D, 10.0D, 4.0D, 6.0D);
	private static final VoxelShape carvedstrip21A = box(9.0D, 0.0D, 6.0D, 12.0D, 2.0D, 7.0D);
	private static final VoxelShape carvedstrip12A = box(9.0D, 0.0D, 6.0D, 12.0D, 4.0D, 7.0D);
	private static final VoxelShape carvedstrip13A = box(9.0D, 4.0D, 4.0D, 12.0D, 9.0D, 7.0D);

	private static final VoxelShape carvedstrip14A = box(9.0D, 0.0D, 9.0D, 12.0D, 2.0D, 10.0D);
	private static final VoxelShape carvedstrip15A = box(9.0D, 0.0D, 10.0D, 10.0D, 2.0D, 12.0D);
	private static final VoxelShape carvedstrip16A = box(9.0D, 2.0D, 9.0D, 12.0D, 9.0D, 12.0D);

	private static final VoxelShape carvedstrip31A = box(9.0D, 0.0D, 9.0D, 10.0D, 4.0D, 12.0D);
	private static final VoxelShape carvedstrip32A = box(10.0D, 0.0D, 9.0D, 12.0D, 4.0D, 10.0D);
	private static final VoxelShape carvedstrip33A = box(9.0D, 4.0D, 9.0D, 12.0D, 9.0D, 12.0D);

	private static final VoxelShape carvedstrip34A = box(4.0D, 0.0D, 9.0D, 7.0D, 2.0D, 10.0D);
	private static final VoxelShape carvedstrip35A = box(6.0D, 0.0D, 10.0D, 7.0D, 2.0D, 12.0D);
	private static final VoxelShape carvedstrip36A = box(4.0D, 2.0D, 9.0D, 7.0D, 9.0D, 12.0D);
	/**
	 * Lower-half strips follow the same idea. carvedstrip2B and 3B cover column x/z 9..12 from y 5
	 * to 14 except the 10..12 by 10..12 corner, and 9B closes the top from y 14 to 16, so that
	 * corner is open only between y 5 and 14.
	 */
	private static final VoxelShape carvedstrip1B = box(6.0D, 11.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape carvedstrip2B = box(9.0D, 5.0D, 9.0D, 12.0D, 14.0D, 10.0D);
	private static final VoxelShape carvedstrip3B = box(9.0D, 5.0D, 10.0D, 10.0D, 14.0D, 12.0D);
	private static final VoxelShape carvedstrip4B = box(10.0D, 7.0D, 6.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape carvedstrip5B = box(9.0D, 7.0D, 4.0D, 10.0D, 16.0D, 7.0D);
	private static final VoxelShape carvedstrip6B = box(4.0D, 9.0D, 6.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape carvedstrip7B = box(6.0D, 9.0D, 4.0D, 7.0D, 16.0D, 6.0D);
	private static final VoxelShape carvedstrip8B = box(4.0D, 11.0D, 9.0D, 6.0D, 16.0D, 10.0D);
	private static final VoxelShape carvedstrip9B = box(9.0D, 14.0D, 9.0D, 12.0D, 16.0D, 12.0D);

	private static final VoxelShape carvedstrip11B = box(6.0D, 7.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape carvedstrip12B = box(9.0D, 9.0D, 9.0D, 12.0D, 16.0D, 10.0D);
	private static final VoxelShape carvedstrip13B = box(9.0D, 9.0D, 10.0D, 10.0D, 16.0D, 12.0D);
	private static final VoxelShape carvedstrip14B = box(10.0D, 11.0D, 6.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape carvedstrip15B = box(9.0D, 11.0D, 4.0D, 10.0D, 16.0D, 7.0D);
	private static final VoxelShape carvedstrip16B = box(4.0D, 5.0D, 6.0D, 7.0D, 14.0D, 7.0D);
	private static final VoxelShape carvedstrip17B = box(6.0D, 5.0D, 4.0D, 7.0D, 14.0D, 6.0D);
	private static final VoxelShape carvedstrip18B = box(4.0D, 7.0D, 9.0D, 6.0D, 16.0D, 10.0D);
	private static final VoxelShape carvedstrip19B = box(4.0D, 14.0D, 4.0D, 7.0D, 16.0D, 7.0D);

	private static final VoxelShape carvedstrip31B = box(6.0D, 9.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape carvedstrip32B = box(9.0D, 11.0D, 9.0D, 12.0D, 16.0D, 10.0D);
	private static final VoxelShape carvedstrip33B = box(9.0D, 11.0D, 10.0D, 10.0D, 16.0D, 12.0D);
	private static final VoxelShape carvedstrip34B = box(10.0D, 5.0D, 6.0D, 12.0D, 14.0D, 7.0D);
	private static final VoxelShape carvedstrip35B = box(9.0D, 5.0D, 4.0D, 10.0D, 14.0D, 7.0D);
	private static final VoxelShape carvedstrip36B = box(4.0D, 7.0D, 6.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape carvedstrip37B = box(6.0D, 7.0D, 4.0D, 7.0D, 16.0D, 6.0D);
	private static final VoxelShape carvedstrip38B = box(4.0D, 9.0D, 9.0D, 6.0D, 16.0D, 10.0D);
	private static final VoxelShape carvedstrip39B = box(9.0D, 14.0D, 4.0D, 12.0D, 16.0D, 7.0D);

	private static final VoxelShape carvedstrip21B = box(6.0D, 5.0D, 9.0D, 7.0D, 14.0D, 12.0D);
	private static final VoxelShape carvedstrip22B = box(9.0D, 7.0D, 9.0D, 12.0D, 16.0D, 10.0D);
	private static final VoxelShape carvedstrip23B = box(9.0D, 7.0D, 10.0D, 10.0D, 16.0D, 12.0D);
	private static final VoxelShape carvedstrip24B = box(10.0D, 9.0D, 6.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape carvedstrip25B = box(9.0D, 9.0D, 4.0D, 10.0D, 16.0D, 7.0D);
	private static final VoxelShape carvedstrip26B = box(4.0D, 11.0D, 6.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape carvedstrip27B = box(6.0D, 11.0D, 4.0D, 7.0D, 16.0D, 6.0D);
	private static final VoxelShape carvedstrip28B = box(4.0D, 5.0D, 9.0D, 6.0D, 14.0D, 10.0D);
	private static final VoxelShape carvedstrip29B = box(4.0D, 14.0D, 9.0D, 7.0D, 16.0D, 12.0D);

	/**
	 * The plain upper half has one shape for every facing; only the lower-half unions change with
	 * facing.
	 */
	private static final VoxelShape bambooup = Shapes.or(chimetopper, chimetopper1, bamboorod1A, bamboorod2A, bamboorod3A, bamboorod4A);
	private static final VoxelShape bamboonorthdo = Shapes.or(bamboorod1B, bamboorod2B, bamboorod3B, bamboorod4B);
	private static final VoxelShape bamboosouthdo = Shapes.or(bamboorod11B, bamboorod12B, bamboorod13B, bamboorod14B);
	private static final VoxelShape bamboowestdo = Shapes.or(bamboorod31B, bamboorod32B, bamboorod33B, bamboorod34B);
	private static final VoxelShape bambooeastdo = Shapes.or(bamboorod21B, bamboorod22B, bamboorod23B, bamboorod24B);

	/**
	 * Upper halves of the carved chime: the shared topper plus the strips for each facing.
	 */
	private static final VoxelShape carvednorthup = Shapes.or(
			chimetopper, chimetopper1, carvedstrip1A, carvedstrip2A, carvedstrip3A,
			carvedstrip4A, carvedstrip5A, carvedstrip6A, carvedstrip7A,carvedstrip8A);
	/**
	 * Columns with no carved strips in this facing reuse the plain upper rods, here bamboorod4A
	 * and 3A, so all four columns still reach the topper.
	 */
	private static final VoxelShape carvedeastup = Shapes.or(
			chimetopper, chimetopper1,
			carvedstrip21A,carvedstrip22A,carvedstrip23A,
			carvedstrip24A,carvedstrip25A,carvedstrip26A,bamboorod4A, bamboorod3A);
	private static final VoxelShape carvedsouthup = Shapes.or(
			chimetopper, chimetopper1, carvedstrip11A,
			carvedstrip12A,carvedstrip13A,carvedstrip14A,carvedstrip15A,carvedstrip16A, bamboorod1A, bamboorod3A);
	private static final VoxelShape carvedwestup = Shapes.or(
			chimetopper, chimetopper1,
			carvedstrip31A,carvedstrip32A,carvedstrip33A,
			carvedstrip34A,carvedstrip35A,carvedstrip36A,bamboorod1A, bamboorod2A);

	/**
	 * Lower halves of the carved chime, one for each facing.
	 */
	private static final VoxelShape carvednorthdo = Shapes.or(
			carvedstrip1B,carvedstrip2B,carvedstrip3B,carvedstrip4B,
			carvedstrip5B,carvedstrip6B,carvedstrip7B,carvedstrip8B,carvedstrip9B);
	/**
	 * carvedstrip18B is listed twice; a repeated shape in a union leaves the result unchanged.
	 */
	private static final VoxelShape carvedsouthdo = Shapes.or(
			carvedstrip11B,carvedstrip12B,carvedstrip13B,carvedstrip14B,
			carvedstrip15B,carvedstrip16B,carvedstrip17B,carvedstrip18B,carvedstrip18B,carvedstrip19B);
	private static final VoxelShape carvedwestdo = Shapes.or(
			carvedstrip31B,carvedstrip32B,carvedstrip33B,carvedstrip34B,carvedstrip35B,carvedstrip36B,carvedstrip37B,carvedstrip38B,
			carvedstrip39B);
	private static final VoxelShape carvedeastdo = Shapes.or(
			carvedstrip21B,carvedstrip22B,carvedstrip23B,carvedstrip24B,carvedstrip25B,carvedstrip26B,carvedstrip27B,
			carvedstrip28B,carvedstrip29B);

	/**
	 * Picks a precomputed union; for example a carved state facing SOUTH with HALF LOWER returns
	 * carvedsouthdo. Any FACING value outside the four horizontal cases falls back to bambooup.
	 */
	public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
		boolean isUpper = state.getValue(HALF) == DoubleBlockHalf.UPPER;
		// Only the plain block counts as bamboo, so any other block using this class, the carved
		// one included, gets the carved shapes.
		boolean isBamboo = state.is(ChimesBlocks.BAMBOO_WIND_CHIME);
		switch(state.getValue(FACING)) {
		case NORTH:
			return isBamboo ? (isUpper ? bambooup : bamboonorthdo) : (isUpper ? carvednorthup : carvednorthdo);
		case SOUTH:
			return isBamboo ? (isUpper ? bambooup : bamboosouthdo) : (isUpper ? carvedsouthup : carvedsouthdo);
		case WEST:
			return isBamboo ? (isUpper ? bambooup : bamboowestdo) : (isUpper ? carvedwestup : carvedwestdo);
		case EAST:
			return isBamboo ? (isUpper ? bambooup : bambooeastdo) : (isUpper ? carvedeastup : carvedeastdo);
		default:
			return bambooup;
		}
	}

	@Override
	public void animateTick(BlockState stateIn, Level level, BlockPos pos, RandomSource randomSource) {
		float posX = pos.getX() + 0.5F;
		// posY is the block's vertical centre and is the base for every particle height below.
		float posY = pos.getY() + 0.5F;
		float posZ = pos.getZ() + 0.5F;

		// Leaves appear only on the client, from the lower half of the plain bamboo chime, and
		// only while it is neither silenced nor waterlogged.
		if (level.isClientSide() && !stateIn.getValue(ChimesStates.SILENCED) && !stateIn.getValue(WATERLOGGED) && (stateIn.getValue(HALF).equals(DoubleBlockHalf.LOWER)) && stateIn.is(ChimesBlocks.BAMBOO_WIND_CHIME)) {
			// Lets about 35% of animate ticks spawn a leaf; at most one leaf is spawned per tick.
			if (randomSource.nextFloat() < 0.35F) {
				// A directional placement sheds leaves by facing; otherwise the undirected leaf
				// below is used.
				if (stateIn.hasProperty(ChimesStates.PLACEMENT) && stateIn.getValue(ChimesStates.PLACEMENT).equals(Placement.DIRECTIONAL)) {
					// Each directional leaf starts within x and z offsets 0..0.5 of the block
					// corner and y offsets 0..0.25 above the centre, and falls at -0.02. NORTH and
					// SOUTH drift along z at -0.02 and +0.02, while WEST and EAST drift along x at
					// -0.02 and +0.02. Positions use Math.random, not the supplied RandomSource.
					switch(stateIn.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
						case NORTH:
							level.addParticle(ChimesParticles.LEAF, pos.getX() + (Math.random()) * 0.5, posY + (Math.random()) * 0.25, pos.getZ() + (Math.random()) * 0.5, 0.01F, -0.02, -0.02F);
							break;
						case SOUTH:
							level.addParticle(ChimesParticles.LEAF, pos.getX() + (Math.random()) * 0.5, posY + (Math.random()) * 0.25, pos.getZ() + (Math.random()) * 0.5, 0.01F, -0.02, 0.02F);
							break;
						case WEST:
							level.addParticle(ChimesParticles.LEAF, pos.getX() + (Math.random()) * 0.5, posY + (Math.random()) * 0.25, pos.getZ() + (Math.random()) * 0.5, -0.02F, -0.02, -0.01F);
							break;
						case EAST:
							level.addParticle(ChimesParticles.LEAF, pos.getX() + (Math.random()) * 0.5, posY + (Math.random()) * 0.25, pos.getZ() + (Math.random()) * 0.5, 0.02F, -0.02, -0.01F);
							break;
						default:
							break;
					}
				} else {
					// An undirected leaf can start anywhere across the block's full width in x and
					// z, and between the centre and up to 0.5 below it, so the height falls in (y,
					// y+0.5].
					level.addParticle(ChimesParticles.LEAF, pos.getX() + (Math.random()), posY - (Math.random()) * 0.5, pos.getZ() + (Math.random()), 0.01F, -0.02, -0.02F);
				}
			}

		}
	}

	/**
	 * Reads the current block at pos to choose the pitch: 1.0 for the plain chime and 0.7 for
	 * every other block, both at volume 1.2. Passing a null player makes the sound reach every
	 * nearby player, the one who caused it included.
	 */
	@Override
	public void playChimeSound(Level world, BlockPos pos) {
		if (world.getBlockState(pos).is(ChimesBlocks.BAMBOO_WIND_CHIME)) {
			world.playSound(null, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, ChimesSounds.BAMBOOCHIME, SoundSource.BLOCKS, 1.2F, 1.0F);
		} else {
			world.playSound(null, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, ChimesSounds.BAMBOOCHIME, SoundSource.BLOCKS, 1.2F, 0.7F);
		}
	}

	/**
	 * Follows the same pitch split as playChimeSound, but with the tie sound.
	 */
	@Override
	public void playTieSound(Level world, BlockPos pos) {
		if (world.getBlockState(pos).is(ChimesBlocks.BAMBOO_WIND_CHIME)) {
			world.playSound(null, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, ChimesSounds.BAMBOOTIE, SoundSource.BLOCKS, 1.2F, 1.0F);}
		else {
			world.playSound(null, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, ChimesSounds.BAMBOOTIE, SoundSource.BLOCKS, 1.2F, 0.7F);
		}
	}

	/**
	 * Called when a neighbour changes. It keeps the pair consistent by matching or removing this
	 * half depending on whether the change came from its partner.
	 */
	@Override
	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess,
			BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
		DoubleBlockHalf doubleblockhalf = state.getValue(HALF);
		// Holds only when the change came from the partner half: an upper half checks DOWN and a
		// lower half checks UP, since (UPPER == true) == (DOWN == true) and (false) == (false).
		if (direction.getAxis() == Direction.Axis.Y && (doubleblockhalf == DoubleBlockHalf.UPPER) == (direction == Direction.DOWN)) {
			// The half turns to air if the partner spot no longer holds either chime block, or
			// holds one with the same HALF, which is not a valid partner. Otherwise it copies the
			// partner's FACING and SILENCED values, so a rotation or silencing on one half carries
			// to the other.
			return (neighborState.getBlock() != ChimesBlocks.BAMBOO_WIND_CHIME && neighborState.getBlock() != ChimesBlocks.CARVED_BAMBOO_WIND_CHIME) || neighborState.getValue(HALF) == doubleblockhalf ? Blocks.AIR.defaultBlockState() : state.setValue(FACING, neighborState.getValue(FACING)).setValue(ChimesStates.SILENCED, neighborState.getValue(ChimesStates.SILENCED));
		} else {
			// An upper half also turns to air when the block above changes and canSurvive fails.
			// Every other update goes to the superclass.
			return doubleblockhalf == DoubleBlockHalf.UPPER && direction == Direction.UP && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : super.updateShape(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
		}
	}

	/**
	 * Both the plain and the carved variant create the same bamboo block entity type.
	 */
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new WindChimeBE.BambooBE(pos, state);
	}
}
