/*
 * Supplies the amethyst chime's sound and block entity. Placement, the two halves, support and
 * ringing all come from WindChimeBlock.
 */
package com.renvovan.chimes.block;

import com.renvovan.chimes.block.entity.WindChimeBE;
import com.renvovan.chimes.sounds.ChimesSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Amethyst chime spanning two block halves. It has no tie sound, so it rings on every click.
 */
public class AmethystWindChimeBlock extends WindChimeBlock {
    public AmethystWindChimeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void playChimeSound(Level world, BlockPos pos) {
        // Plays at the block's centre with no player excluded, so the clicker hears it too. The
        // volume is 1.5, against the glass bell's 1.0.
        world.playSound(null, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, ChimesSounds.AMETHYSTTWINKLE, SoundSource.BLOCKS, 1.5F, 1.0F);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each half gets an AmethystBE, which binds it to the amethyst block entity type and so to
        // the amethyst renderer.
        return new WindChimeBE.AmethystBE(pos, state);
    }
}
