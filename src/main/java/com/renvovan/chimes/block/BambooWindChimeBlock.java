package com.renvovan.chimes.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The plain bamboo chime. Both bamboo variants share CarvedBambooWindChimeBlock's code, which
 * tells them apart by block.
 */
public class BambooWindChimeBlock extends CarvedBambooWindChimeBlock {

	/**
	 * Adds no behaviour of its own; all of it comes from CarvedBambooWindChimeBlock.
	 */
	public BambooWindChimeBlock(BlockBehaviour.Properties settings) {
		super(settings);
	}
}
