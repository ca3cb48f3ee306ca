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

public class CarvedBambooWindChimeBlock extends WindChimeTyableBlock {

	public CarvedBambooWindChimeBlock(BlockBehaviour.Properties settings) {
		super(settings);
	}

    // BAMBOO //
    private static final VoxelShape chimetopper = box(3.0D, 10.0D, 3.0D, 13.0D, 12.0D, 13.0D);
	private static final VoxelShape chimetopper1 = box(7.0D, 12.0D, 7.0D, 9.0D, 16.0D, 9.0D);

	private static final VoxelShape yes = box(4.0D, 0.0D, 4.0D, 7.0D, 9.0D, 7.0D);
	private static final VoxelShape yes1 = box(9.0D, 0.0D, 4.0D, 12.0D, 9.0D, 7.0D);
	private static final VoxelShape yes2 = box(4.0D, 0.0D, 9.0D, 7.0D, 9.0D, 12.0D);
	private static final VoxelShape yes3 = box(9.0D, 0.0D, 9.0D, 12.0D, 9.0D, 12.0D);

	private static final VoxelShape yes0b = box(4.0D, 9.0D, 4.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape yes1b = box(9.0D, 7.0D, 4.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape yes2b = box(4.0D, 11.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape yes3b = box(9.0D, 5.0D, 9.0D, 12.0D, 16.0D, 12.0D);

	private static final VoxelShape yes02b = box(4.0D, 5.0D, 4.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape yes12b = box(9.0D, 11.0D, 4.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape yes22b = box(4.0D, 7.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape yes32b = box(9.0D, 9.0D, 9.0D, 12.0D, 16.0D, 12.0D);

	private static final VoxelShape yes03b = box(4.0D, 7.0D, 4.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape yes13b = box(9.0D, 5.0D, 4.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape yes23b = box(4.0D, 9.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape yes33b = box(9.0D, 11.0D, 9.0D, 12.0D, 16.0D, 12.0D);

	private static final VoxelShape yes04b = box(4.0D, 11.0D, 4.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape yes14b = box(9.0D, 9.0D, 4.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape yes24b = box(4.0D, 5.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape yes34b = box(9.0D, 7.0D, 9.0D, 12.0D, 16.0D, 12.0D);

	//Carved Bamboo ///////////////////////////////
	private static final VoxelShape StripYes = box(4.0D, 2.0D, 4.0D, 7.0D, 9.0D, 7.0D);
	private static final VoxelShape StripYes1 = box(9.0D, 0.0D, 9.0D, 12.0D, 9.0D, 12.0D);
	private static final VoxelShape StripYes2 = box(4.0D, 4.0D, 9.0D, 7.0D, 9.0D, 12.0D);
	private static final VoxelShape StripYes3 = box(9.0D, 0.0D, 4.0D, 12.0D, 9.0D, 7.0D);
	private static final VoxelShape StripYes4 = box(4.0D, 0.0D, 6.0D, 7.0D, 2.0D, 7.0D);
	private static final VoxelShape StripYes5 = box(6.0D, 0.0D, 9.0D, 7.0D, 4.0D, 12.0D);
	private static final VoxelShape StripYes6 = box(6.0D, 0.0D, 4.0D, 7.0D, 2.0D, 6.0D);
	private static final VoxelShape StripYes7 = box(4.0D, 0.0D, 9.0D, 6.0D, 4.0D, 10.0D);

	private static final VoxelShape StripYes11a = box(9.0D, 0.0D, 4.0D, 10.0D, 2.0D, 6.0D);
	private static final VoxelShape StripYes21a = box(9.0D, 2.0D, 4.0D, 12.0D, 9.0D, 7.0D);
	private static final VoxelShape StripYes31a = box(6.0D, 0.0D, 4.0D, 7.0D, 4.0D, 7.0D);
	private static final VoxelShape StripYes41a = box(4.0D, 0.0D, 6.0D, 6.0D, 4.0D, 7.0D);
	private static final VoxelShape StripYes51a = box(4.0D, 4.0D, 4.0D, 7.0D, 9.0D, 7.0D);

	private static final VoxelShape StripYes2a = box(9.0D, 0.0D, 4.0D, 10.0D, 4.0D, 6.0D);
	private static final VoxelShape StripYes1a = box(9.0D, 0.0D, 6.0D, 12.0D, 2.0D, 7.0D);
	private static final VoxelShape StripYes12a = box(9.0D, 0.0D, 6.0D, 12.0D, 4.0D, 7.0D);
	private static final VoxelShape StripYes22a = box(9.0D, 4.0D, 4.0D, 12.0D, 9.0D, 7.0D);

	private static final VoxelShape StripYes32a = box(9.0D, 0.0D, 9.0D, 12.0D, 2.0D, 10.0D);
	private static final VoxelShape StripYes42a = box(9.0D, 0.0D, 10.0D, 10.0D, 2.0D, 12.0D);
	private static final VoxelShape StripYes52a = box(9.0D, 2.0D, 9.0D, 12.0D, 9.0D, 12.0D);

	private static final VoxelShape StripYes3a = box(9.0D, 0.0D, 9.0D, 10.0D, 4.0D, 12.0D);
	private static final VoxelShape StripYes13a = box(10.0D, 0.0D, 9.0D, 12.0D, 4.0D, 10.0D);
	private static final VoxelShape StripYes23a = box(9.0D, 4.0D, 9.0D, 12.0D, 9.0D, 12.0D);

	private static final VoxelShape StripYes33a = box(4.0D, 0.0D, 9.0D, 7.0D, 2.0D, 10.0D);
	private static final VoxelShape StripYes43a = box(6.0D, 0.0D, 10.0D, 7.0D, 2.0D, 12.0D);
	private static final VoxelShape StripYes53a = box(4.0D, 2.0D, 9.0D, 7.0D, 9.0D, 12.0D);
	private static final VoxelShape StripYesb = box(6.0D, 11.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape StripYes1b = box(9.0D, 5.0D, 9.0D, 12.0D, 14.0D, 10.0D);
	private static final VoxelShape StripYes2b = box(9.0D, 5.0D, 10.0D, 10.0D, 14.0D, 12.0D);
	private static final VoxelShape StripYes3b = box(10.0D, 7.0D, 6.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape StripYes4b = box(9.0D, 7.0D, 4.0D, 10.0D, 16.0D, 7.0D);
	private static final VoxelShape StripYes5b = box(4.0D, 9.0D, 6.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape StripYes6b = box(6.0D, 9.0D, 4.0D, 7.0D, 16.0D, 6.0D);
	private static final VoxelShape StripYes7b = box(4.0D, 11.0D, 9.0D, 6.0D, 16.0D, 10.0D);
	private static final VoxelShape StripYes8b = box(9.0D, 14.0D, 9.0D, 12.0D, 16.0D, 12.0D);

	private static final VoxelShape StripYes01b = box(6.0D, 7.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape StripYes11b = box(9.0D, 9.0D, 9.0D, 12.0D, 16.0D, 10.0D);
	private static final VoxelShape StripYes21b = box(9.0D, 9.0D, 10.0D, 10.0D, 16.0D, 12.0D);
	private static final VoxelShape StripYes31b = box(10.0D, 11.0D, 6.0D, 12.0D, 16.0D, 7.0D);;
	private static final VoxelShape StripYes41b = box(9.0D, 11.0D, 4.0D, 10.0D, 16.0D, 7.0D);
	private static final VoxelShape StripYes51b = box(4.0D, 5.0D, 6.0D, 7.0D, 14.0D, 7.0D);
	private static final VoxelShape StripYes61b = box(6.0D, 5.0D, 4.0D, 7.0D, 14.0D, 6.0D);
	private static final VoxelShape StripYes71b = box(4.0D, 7.0D, 9.0D, 6.0D, 16.0D, 10.0D);
	private static final VoxelShape StripYes81b = box(4.0D, 14.0D, 4.0D, 7.0D, 16.0D, 7.0D);

	private static final VoxelShape StripYes02b = box(6.0D, 9.0D, 9.0D, 7.0D, 16.0D, 12.0D);
	private static final VoxelShape StripYes12b = box(9.0D, 11.0D, 9.0D, 12.0D, 16.0D, 10.0D);
	private static final VoxelShape StripYes22b = box(9.0D, 11.0D, 10.0D, 10.0D, 16.0D, 12.0D);
	private static final VoxelShape StripYes32b = box(10.0D, 5.0D, 6.0D, 12.0D, 14.0D, 7.0D);;
	private static final VoxelShape StripYes42b = box(9.0D, 5.0D, 4.0D, 10.0D, 14.0D, 7.0D);
	private static final VoxelShape StripYes52b = box(4.0D, 7.0D, 6.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape StripYes62b = box(6.0D, 7.0D, 4.0D, 7.0D, 16.0D, 6.0D);
	private static final VoxelShape StripYes72b = box(4.0D, 9.0D, 9.0D, 6.0D, 16.0D, 10.0D);
	private static final VoxelShape StripYes82b = box(9.0D, 14.0D, 4.0D, 12.0D, 16.0D, 7.0D);

	private static final VoxelShape StripYesb03 = box(6.0D, 5.0D, 9.0D, 7.0D, 14.0D, 12.0D);
	private static final VoxelShape StripYes1b3 = box(9.0D, 7.0D, 9.0D, 12.0D, 16.0D, 10.0D);
	private static final VoxelShape StripYes2b3 = box(9.0D, 7.0D, 10.0D, 10.0D, 16.0D, 12.0D);
	private static final VoxelShape StripYes3b3 = box(10.0D, 9.0D, 6.0D, 12.0D, 16.0D, 7.0D);
	private static final VoxelShape StripYes4b3 = box(9.0D, 9.0D, 4.0D, 10.0D, 16.0D, 7.0D);
	private static final VoxelShape StripYes5b3 = box(4.0D, 11.0D, 6.0D, 7.0D, 16.0D, 7.0D);
	private static final VoxelShape StripYes6b3 = box(6.0D, 11.0D, 4.0D, 7.0D, 16.0D, 6.0D);
	private static final VoxelShape StripYes7b3 = box(4.0D, 5.0D, 9.0D, 6.0D, 14.0D, 10.0D);
	private static final VoxelShape StripYes8b3 = box(4.0D, 14.0D, 9.0D, 7.0D, 16.0D, 12.0D);

	/**
	 * Unions are built once at class load. Coordinates are in 1/16 block units, so
	 * box(3,10,3,13,12,13) spans 0.1875 to 0.8125 horizontally at a height of 0.625 to 0.75.
	 */
	private static final VoxelShape bambooup = Shapes.or(chimetopper, chimetopper1, yes, yes1, yes2, yes3);
	private static final VoxelShape bamboonorthdo = Shapes.or(yes0b, yes1b, yes2b, yes3b);
	private static final VoxelShape bamboosouthdo = Shapes.or(yes02b, yes12b, yes22b, yes32b);
	private static final VoxelShape bamboowestdo = Shapes.or(yes03b, yes13b, yes23b, yes33b);
	private static final VoxelShape bambooeastdo = Shapes.or(yes04b, yes14b, yes24b, yes34b);

	/**
	 * Upper halves of the carved chime: the shared topper plus the strips for each facing. NORTH
	 * uses maybe1S, EAST maybe2S, SOUTH maybe3S and WEST maybe4S.
	 */
	private static final VoxelShape maybe1S = Shapes.or(
			chimetopper, chimetopper1, StripYes, StripYes1, StripYes2,
			StripYes3, StripYes4, StripYes5, StripYes6,StripYes7);
	private static final VoxelShape maybe2S = Shapes.or(
			chimetopper, chimetopper1,
			StripYes1a,StripYes11a,StripYes21a,
			StripYes31a,StripYes41a,StripYes51a,yes3, yes2);
	private static final VoxelShape maybe3S = Shapes.or(
			chimetopper, chimetopper1, StripYes2a,
			StripYes12a,StripYes22a,StripYes32a,StripYes42a,StripYes52a, yes, yes2);
	private static final VoxelShape maybe4S = Shapes.or(
			chimetopper, chimetopper1,
			StripYes3a,StripYes13a,StripYes23a,
			StripYes33a,StripYes43a,StripYes53a,yes, yes1);

	/**
	 * Lower halves of the carved chime: maybe1B for NORTH, maybe1B1 for SOUTH, maybe1B2 for WEST
	 * and maybe1B3 for EAST.
	 */
	private static final VoxelShape maybe1B = Shapes.or(
			StripYesb,StripYes1b,StripYes2b,StripYes3b,
			StripYes4b,StripYes5b,StripYes6b,StripYes7b,StripYes8b);
	/**
	 * StripYes71b is listed twice; a repeated shape in a union leaves the result unchanged.
	 */
	private static final VoxelShape maybe1B1 = Shapes.or(
			StripYes01b,StripYes11b,StripYes21b,StripYes31b,
			StripYes41b,StripYes51b,StripYes61b,StripYes71b,StripYes71b,StripYes81b);
	private static final VoxelShape maybe1B2 = Shapes.or(
			StripYes02b,StripYes12b,StripYes22b,StripYes32b,StripYes42b,StripYes52b,StripYes62b,StripYes72b,
			StripYes82b);
	private static final VoxelShape maybe1B3 = Shapes.or(
			StripYesb03,StripYes1b3,StripYes2b3,StripYes3b3,StripYes4b3,StripYes5b3,StripYes6b3,
			StripYes7b3,StripYes8b3);

	/**
	 * Builds the outline from the prebuilt unions below; nothing is allocated per call.
	 */
	public VoxelShape getShape(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
		// Both bamboo variants share this class. The block identity and HALF together pick the
		// shape, so BAMBOO_WIND_CHIME and the carved block need separate branches.
		boolean isUpper = state.getValue(HALF) == DoubleBlockHalf.UPPER;
		boolean isBamboo = state.is(ChimesBlocks.BAMBOO_WIND_CHIME);
		// The bamboo upper half has one shape for every facing. Only the lower half and all carved
		// shapes depend on FACING.
		switch(state.getValue(FACING)) {
		case NORTH:
			return isBamboo ? (isUpper ? bambooup : bamboonorthdo) : (isUpper ? maybe1S : maybe1B);
		case SOUTH:
			return isBamboo ? (isUpper ? bambooup : bamboosouthdo) : (isUpper ? maybe3S : maybe1B1);
		case WEST:
			return isBamboo ? (isUpper ? bambooup : bamboowestdo) : (isUpper ? maybe4S : maybe1B2);
		case EAST:
			return isBamboo ? (isUpper ? bambooup : bambooeastdo) : (isUpper ? maybe2S : maybe1B3);
		// A FACING value outside the four horizontals falls back to the bamboo upper shape,
		// whatever the block or half.
		default:
			return bambooup;
		}
	}

	@Override
	public void animateTick(BlockState stateIn, Level level, BlockPos pos, RandomSource randomSource) {
		// The block centre; only posY is used below.
		float posX = (float)pos.getX() + 0.5F;
		float posY = (float)pos.getY() + 0.5F;
		float posZ = (float)pos.getZ() + 0.5F;

		// Particles are spawned only on the client, only from the lower half of the plain bamboo
		// chime, and only while it is neither silenced nor waterlogged.
		if (level.isClientSide() && !stateIn.getValue(ChimesStates.SILENCED) && !stateIn.getValue(WATERLOGGED) && (stateIn.getValue(HALF).equals(DoubleBlockHalf.LOWER)) && stateIn.is(ChimesBlocks.BAMBOO_WIND_CHIME)) {
			// About 35% of animation ticks produce one leaf.
			if (randomSource.nextFloat() < 0.35F) {
				// A directional placement sheds leaves by facing; otherwise the undirected leaf
				// below is used.
				if (stateIn.hasProperty(ChimesStates.PLACEMENT) && stateIn.getValue(ChimesStates.PLACEMENT).equals(Placement.DIRECTIONAL)) {
					switch(stateIn.getValue(BlockStateProperties.HORIZONTAL_FACING)) {
						case NORTH:
							// The spawn point is the block's lower corner plus up to 0.5 on X and
							// Z, and posY plus up to 0.25. The last three arguments are the leaf's
							// velocity, which differs only by facing.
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
					// The undirected leaf may start anywhere across the full block width, from
					// posY down to 0.5 below it.
					level.addParticle(ChimesParticles.LEAF, pos.getX() + (Math.random()), posY - (Math.random()) * 0.5, pos.getZ() + (Math.random()), 0.01F, -0.02, -0.02F);
				}
			}

		}
	}

	@Override
	public void playChimeSound(Level world, BlockPos pos) {
		if (world.getBlockState(pos).is(ChimesBlocks.BAMBOO_WIND_CHIME)) {
			// A null player sends the sound to every nearby listener, including the one who caused
			// it.
			world.playSound(null, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, ChimesSounds.BAMBOOCHIME, SoundSource.BLOCKS, 1.2F, 1.0F);
		} else {
			world.playSound(null, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, ChimesSounds.BAMBOOCHIME, SoundSource.BLOCKS, 1.2F, 0.7F);
		}
	}

	@Override
	public void playTieSound(Level world, BlockPos pos) {
		if (world.getBlockState(pos).is(ChimesBlocks.BAMBOO_WIND_CHIME)) {
			world.playSound(null, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, ChimesSounds.BAMBOOTIE, SoundSource.BLOCKS, 1.2F, 1.0F);}
		else {
			world.playSound(null, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, ChimesSounds.BAMBOOTIE, SoundSource.BLOCKS, 1.2F, 0.7F);
		}
	}

	@Override
	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess,
			BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
		DoubleBlockHalf doubleblockhalf = state.getValue(HALF);
		boolean flag = state.getValue(WATERLOGGED);
		if (flag) {
		}
		// Fires only for a vertical neighbour that is the other half: an UPPER half reacts to the
		// block below, a LOWER half to the block above.
		if (direction.getAxis() == Direction.Axis.Y && (doubleblockhalf == DoubleBlockHalf.UPPER) == (direction == Direction.DOWN)) {
			// If the partner is not a bamboo or carved bamboo chime, or has the same HALF as this
			// one, this half turns to air. Otherwise it copies FACING and SILENCED from the
			// partner so both halves stay in step.
			return (neighborState.getBlock() != ChimesBlocks.BAMBOO_WIND_CHIME && neighborState.getBlock() != ChimesBlocks.CARVED_BAMBOO_WIND_CHIME) || neighborState.getValue(HALF) == doubleblockhalf ? Blocks.AIR.defaultBlockState() : state.setValue(FACING, neighborState.getValue(FACING)).setValue(ChimesStates.SILENCED, neighborState.getValue(ChimesStates.SILENCED));
		} else {
			// For an UPPER half, a change above can remove it when canSurvive fails. Every other
			// change goes to the parent's handling.
			return doubleblockhalf == DoubleBlockHalf.UPPER && direction == Direction.UP && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : super.updateShape(state, level, scheduledTickAccess, pos, direction, neighborPos, neighborState, random);
		}
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Both variants use the bamboo block entity type.
		return new WindChimeBE.BambooBE(pos, state);
	}
}
