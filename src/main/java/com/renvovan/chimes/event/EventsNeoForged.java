/*
 * Turns a plain bamboo wind chime into the carved variant when a player right-clicks it holding an
 * axe. The handler reads the clicked block and its neighbours above and below, returns unless both
 * the axe and block checks pass, then replaces the clicked half and, when the matching half of a
 * two-block chime sits beside it, that half too, carrying each block's properties across. Leaf
 * particles, a carving and a stripping sound, an arm swing and one point of tool damage follow.
 */
package com.renvovan.chimes.event;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.particle.ChimesParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "chimes")
public class EventsNeoForged {

    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    @SubscribeEvent
    public static void rightClick(PlayerInteractEvent.RightClickBlock event) {

        Player player = event.getEntity();
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        Level world = event.getLevel();
        BlockPos pos = event.getPos();
        // Both neighbours are read before any block is replaced, so the half checks below still
        // see the uncarved chime.
        BlockState state = world.getBlockState(pos);
        BlockState stateAbove = world.getBlockState(pos.above());
        BlockState stateBelow = world.getBlockState(pos.below());

        // Any held item outside the axes tag leaves the click to normal handling.
        if(!(player.getItemInHand(event.getHand()).is(ItemTags.AXES)))
        return;
        if(!(state.is(ChimesBlocks.BAMBOO_WIND_CHIME)) ) 
        return;
        // The other half of a two-block chime is carved along with the clicked half
        boolean carvedUpper = state
                .getValue(HALF) == DoubleBlockHalf.UPPER
                && stateBelow.is(
                        ChimesBlocks.BAMBOO_WIND_CHIME);
        // HALF has a single value, so at most one of the two flags is true; a half with no chime
        // beside it carves only itself.
        boolean carvedLower = state
                .getValue(HALF) == DoubleBlockHalf.LOWER
                && stateAbove.is(
                        ChimesBlocks.BAMBOO_WIND_CHIME);
        // i runs from 5 to 10, so six particles spawn at random points inside the clicked block's
        // cube, drifting downward at 0.005 per tick.
        for (int i = 5; i <= 10; i++) {
            world.addParticle(ChimesParticles.LEAF, event.getHitVec().getBlockPos().getX() + Math.random(),
                    event.getHitVec().getBlockPos().getY() + Math.random(),
                    event.getHitVec().getBlockPos().getZ() + Math.random(),
                    0.0, -0.005,
                    0.0);
        }

        if (carvedUpper) {

            // withPropertiesOf copies the matching properties of the old state; flag 35 is 1 + 2 +
            // 32, updating neighbours, syncing clients and suppressing item drops from the
            // replaced state.
            world.setBlock(pos.below(), ChimesBlocks.CARVED_BAMBOO_WIND_CHIME
                    .withPropertiesOf(stateBelow), 35);
        } else if (carvedLower) {

            world.setBlock(pos.above(), ChimesBlocks.CARVED_BAMBOO_WIND_CHIME
                    .withPropertiesOf(stateAbove), 35);
        }

        world.setBlock(pos, ChimesBlocks.CARVED_BAMBOO_WIND_CHIME
                .withPropertiesOf(state), 35);

        // With a null player the sounds go to everyone in range, the clicker included; both use
        // pitch 0.9.
        world.playSound(null, pos, SoundEvents.PUMPKIN_CARVE, SoundSource.BLOCKS, 1.0f, 0.9f);
        world.playSound(null, pos, SoundEvents.AXE_STRIP.value(), SoundSource.BLOCKS, 1.0f, 0.9f);
        player.swing(event.getHand(),SwingAnimation.DEFAULT,false);
        // One durability point is taken, and the axe breaks once exhausted, attributed to the
        // equipment slot of the hand used.
        player.getItemInHand(event.getHand()).hurtAndBreak(1, player, event.getHand().asEquipmentSlot());

    }

}
