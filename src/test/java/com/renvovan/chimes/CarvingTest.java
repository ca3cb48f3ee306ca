/*
 * Tests what an axe does to the chimes. On a plain bamboo chime, a click with an axe swaps both
 * halves to the carved block and keeps each half's HALF and FACING. It plays the carve and strip
 * sounds, wears the axe by one and sheds leaf particles. An axe on an iron chime, or any other
 * item on a bamboo chime, carves nothing.
 */
package com.renvovan.chimes;

import static com.renvovan.chimes.ChimesHost.CEILING;
import static com.renvovan.chimes.ChimesHost.LOWER;
import static com.renvovan.chimes.ChimesHost.UPPER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.block.WindChimeBlock;
import com.renvovan.chimes.particle.LeafParticle;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.junit.jupiter.api.Test;

class CarvingTest {
    @Test
    void anAxeCarvesBothHalvesOfABambooChime() {
        // The particle engine is shared through the Minecraft singleton, so leaves left over from
        // other tests are cleared before this one counts.
        Minecraft.getInstance().particleEngine.particles.clear();
        ChimesHost host = new ChimesHost(true);
        // A yaw of 180 faces the player north. That is the facing the placed chime takes and the
        // one both carved halves must keep.
        host.player.setYRot(180);
        host.hold(ChimesBlocks.BAMBOOITEM);
        host.placeUnder(CEILING);
        host.hold(Items.IRON_AXE);
        // Only the lower half is clicked, yet the upper half must be carved as well.
        host.rightClick(LOWER);

        assertTrue(host.level.getBlockState(UPPER).is(ChimesBlocks.CARVED_BAMBOO_WIND_CHIME));
        assertTrue(host.level.getBlockState(LOWER).is(ChimesBlocks.CARVED_BAMBOO_WIND_CHIME));
        assertEquals(DoubleBlockHalf.UPPER, host.level.getBlockState(UPPER).getValue(WindChimeBlock.HALF));
        assertEquals(DoubleBlockHalf.LOWER, host.level.getBlockState(LOWER).getValue(WindChimeBlock.HALF));
        assertEquals(Direction.NORTH, host.level.getBlockState(UPPER).getValue(WindChimeBlock.FACING));
        assertEquals(Direction.NORTH, host.level.getBlockState(LOWER).getValue(WindChimeBlock.FACING));
        // Exactly these two sounds, in this order, with no chime sound, so the carving click does
        // not ring the chime.
        assertEquals(List.of("minecraft:block.pumpkin.carve", "minecraft:item.axe.strip"), host.sounds());
        assertEquals(1, host.player.getMainHandItem().getDamageValue());
        // The list was cleared and no animation tick ran, so all six leaves come from the one
        // carving.
        assertEquals(6, Minecraft.getInstance().particleEngine.particles.stream().filter(LeafParticle.class::isInstance).count());
    }

    @Test
    void anyOtherBlockOrItemLeavesTheEventAlone() {
        ChimesHost iron = new ChimesHost();
        iron.hold(ChimesBlocks.IRONITEM);
        iron.placeUnder(CEILING);
        iron.hold(Items.IRON_AXE);
        // With an axe in the main hand, WindChimeBlock's click returns FAIL before ringing. So no
        // sound plays and the axe takes no wear.
        iron.rightClick(UPPER);
        assertTrue(iron.level.getBlockState(UPPER).is(ChimesBlocks.IRON_WIND_CHIME));
        assertEquals(0, iron.player.getMainHandItem().getDamageValue());
        assertEquals(List.of(), iron.sounds());

        ChimesHost bamboo = new ChimesHost();
        bamboo.hold(ChimesBlocks.BAMBOOITEM);
        bamboo.placeUnder(CEILING);
        // A copper chime item is not an axe, so the bamboo chime stays uncarved and the click
        // plays only the bamboo chime sound.
        bamboo.player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(ChimesBlocks.COPPERITEM));
        bamboo.rightClick(UPPER);
        assertTrue(bamboo.level.getBlockState(UPPER).is(ChimesBlocks.BAMBOO_WIND_CHIME));
        assertEquals(List.of("chimes:block.bamboo.chime"), bamboo.sounds());
    }
}
