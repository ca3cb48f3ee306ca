/*
 * Tests wind chime blocks in a host world: two-half placement and its facing, waterlogging,
 * refused placements, and which half goes when the other is removed. It also covers ringing by
 * click, hit or projectile, the axe exception, tying and untying with a sneaking click, and the
 * tick counters the models read. placed hangs a chime under CEILING and asserts that this
 * succeeded, so later steps start with both halves in place. swinging reads isSwinging from the
 * chime entity at a position, and sounds collect in the host level across actions until a test
 * clears them.
 */
package com.renvovan.chimes;

import static com.renvovan.chimes.ChimesHost.CEILING;
import static com.renvovan.chimes.ChimesHost.LOWER;
import static com.renvovan.chimes.ChimesHost.UPPER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.block.WindChimeBlock;
import com.renvovan.chimes.block.entity.WindChimeBE;
import com.renvovan.chimes.block.state.properties.ChimesStates;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class WindChimeTest {
    private static ChimesHost placed(Item chime) {
        ChimesHost host = new ChimesHost();
        host.hold(chime);
        assertEquals(InteractionResult.SUCCESS, host.placeUnder(CEILING));
        return host;
    }

    private static boolean swinging(ChimesHost host, BlockPos pos) {
        return ((WindChimeBE) host.level.getBlockEntity(pos)).isSwinging;
    }

    @Test
    void eachChimeHangsItsUpperHalfAtTheClickedSpotAndItsLowerHalfBelow() {
        // Every chime item is checked the same way, each in a fresh host.
        for (Item chime : List.of(ChimesBlocks.BAMBOOITEM, ChimesBlocks.CARVEDITEM, ChimesBlocks.IRONITEM, ChimesBlocks.COPPERITEM, ChimesBlocks.AMETHYSTITEM)) {
            ChimesHost host = new ChimesHost();
            // Yaw 90 faces west in Minecraft's convention, and both halves take that facing.
            host.player.setYRot(90);
            host.hold(chime);
            assertEquals(InteractionResult.SUCCESS, host.placeUnder(CEILING));
            BlockState upper = host.level.getBlockState(UPPER);
            BlockState lower = host.level.getBlockState(LOWER);
            // Each chime item here is cast to a BlockItem whose block is a WindChimeBlock, and the
            // description id names the failing item in the assertion message.
            WindChimeBlock block = (WindChimeBlock) ((net.minecraft.world.item.BlockItem) chime).getBlock();
            assertTrue(upper.is(block) && lower.is(block), chime.getDescriptionId());
            assertEquals(DoubleBlockHalf.UPPER, upper.getValue(WindChimeBlock.HALF));
            assertEquals(DoubleBlockHalf.LOWER, lower.getValue(WindChimeBlock.HALF));
            assertEquals(Direction.WEST, upper.getValue(WindChimeBlock.FACING));
            assertEquals(Direction.WEST, lower.getValue(WindChimeBlock.FACING));
            assertFalse(lower.getValue(WindChimeBlock.WATERLOGGED));
            // Only chime blocks that have the SILENCED property are checked for it, and both of
            // their halves start untied.
            if (upper.hasProperty(ChimesStates.SILENCED)) {
                assertFalse(upper.getValue(ChimesStates.SILENCED) || lower.getValue(ChimesStates.SILENCED));
            }
            assertTrue(host.level.getBlockEntity(UPPER) instanceof WindChimeBE && host.level.getBlockEntity(LOWER) instanceof WindChimeBE);
            // The single held chime is used up by placing.
            assertTrue(host.player.getMainHandItem().isEmpty());
        }
    }

    @Test
    void chimesPlacedInWaterAreWaterloggedBothHalves() {
        for (Item chime : List.of(ChimesBlocks.IRONITEM, ChimesBlocks.AMETHYSTITEM)) {
            ChimesHost host = new ChimesHost();
            // Water at both spots before placing makes both halves waterlogged, and the lower spot
            // keeps a water source.
            host.level.setBlock(UPPER, Blocks.WATER.defaultBlockState(), 3);
            host.level.setBlock(LOWER, Blocks.WATER.defaultBlockState(), 3);
            host.hold(chime);
            host.placeUnder(CEILING);
            assertTrue(host.level.getBlockState(UPPER).getValue(WindChimeBlock.WATERLOGGED));
            assertTrue(host.level.getBlockState(LOWER).getValue(WindChimeBlock.WATERLOGGED));
            assertTrue(host.level.getFluidState(LOWER).isSource());
        }
    }

    @Test
    void placingIsRefusedWithoutRoomBelowOrSomethingToHangFrom() {
        for (Item chime : List.of(ChimesBlocks.IRONITEM, ChimesBlocks.AMETHYSTITEM)) {
            ChimesHost host = new ChimesHost();
            // Stone at LOWER leaves no room for the lower half, so placing fails and the upper
            // spot stays empty.
            host.level.setBlock(LOWER, Blocks.STONE.defaultBlockState(), 3);
            host.hold(chime);
            assertEquals(InteractionResult.FAIL, host.placeUnder(CEILING));
            assertTrue(host.level.getBlockState(UPPER).isAir());

            // Clicking the top of a floor puts the upper half where nothing is above it.
            BlockPos floor = new BlockPos(4, 60, 4);
            host.level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
            assertEquals(InteractionResult.FAIL, ServerPlayerGameMode.useItemOn(host.player, host.level, InteractionHand.MAIN_HAND,
                    new BlockHitResult(new Vec3(4.5, 61, 4.5), Direction.UP, floor, false)));
            assertTrue(host.level.getBlockState(floor.above()).isAir());
            // Neither failed attempt uses up the held chime.
            assertEquals(1, host.player.getMainHandItem().getCount());
        }
    }

    @Test
    void removingAHalfRemovesWhatUpdateShapeSaysGoes() {
        // A tyable chime keeps its upper half hanging when the lower half is broken.
        ChimesHost iron = placed(ChimesBlocks.IRONITEM);
        iron.level.setBlock(LOWER, Blocks.AIR.defaultBlockState(), 3);
        assertTrue(iron.level.getBlockState(UPPER).is(ChimesBlocks.IRON_WIND_CHIME));
        // Without the block above, the upper half goes, and the lower half with it.
        ChimesHost unhung = placed(ChimesBlocks.IRONITEM);
        unhung.level.setBlock(CEILING, Blocks.AIR.defaultBlockState(), 3);
        // Removing CEILING clears both halves at once, with no tick in between.
        assertTrue(unhung.level.getBlockState(UPPER).isAir() && unhung.level.getBlockState(LOWER).isAir());
        // A bamboo half never stays without its partner.
        ChimesHost bamboo = placed(ChimesBlocks.BAMBOOITEM);
        bamboo.level.setBlock(LOWER, Blocks.AIR.defaultBlockState(), 3);
        assertTrue(bamboo.level.getBlockState(UPPER).isAir());
        // The lower half of the amethyst chime goes with its upper half.
        ChimesHost amethyst = placed(ChimesBlocks.AMETHYSTITEM);
        amethyst.level.setBlock(UPPER, Blocks.AIR.defaultBlockState(), 3);
        assertTrue(amethyst.level.getBlockState(LOWER).isAir());
    }

    @Test
    void aClickAHitOrAnArrowRingsAnUntiedChime() {
        ChimesHost host = placed(ChimesBlocks.IRONITEM);
        // A click on the lower half rings once and sets both halves swinging.
        assertEquals(InteractionResult.SUCCESS, host.rightClick(LOWER));
        assertEquals(List.of("chimes:block.iron.chime"), host.sounds());
        assertTrue(swinging(host, UPPER) && swinging(host, LOWER));

        ServerPlayerGameMode.attack(host.player, host.level, UPPER);
        new Projectile(host.level).onHitBlock(new BlockHitResult(new Vec3(0.5, 69.5, 0.5), Direction.NORTH, UPPER, false));
        // The attack and the projectile each ring once more, giving three chime sounds in all
        // since nothing cleared the list.
        assertEquals(List.of("chimes:block.iron.chime", "chimes:block.iron.chime", "chimes:block.iron.chime"), host.sounds());

        ChimesHost amethyst = placed(ChimesBlocks.AMETHYSTITEM);
        amethyst.rightClick(UPPER);
        // The amethyst chime has its own shimmer sound and also swings both halves.
        assertEquals(List.of("chimes:block.amethyst.shimmer"), amethyst.sounds());
        assertTrue(swinging(amethyst, UPPER) && swinging(amethyst, LOWER));
    }

    @Test
    void anAxeInTheMainHandDoesNotRing() {
        for (Item chime : List.of(ChimesBlocks.COPPERITEM, ChimesBlocks.AMETHYSTITEM)) {
            ChimesHost host = placed(chime);
            // With an iron axe in the main hand a click neither rings nor swings, for copper and
            // amethyst alike.
            host.hold(Items.IRON_AXE);
            host.rightClick(UPPER);
            assertEquals(List.of(), host.sounds());
            assertFalse(swinging(host, UPPER));
        }
    }

    @Test
    void aSneakingClickWithEmptyHandsTiesBothHalvesAndAClickUnties() {
        ChimesHost host = placed(ChimesBlocks.IRONITEM);
        // Sneaking with the empty hand left by placing ties the chime: both halves become
        // SILENCED, the tie and lead-tied sounds play, and nothing swings.
        host.player.setShiftKeyDown(true);
        host.rightClick(UPPER);
        assertTrue(host.level.getBlockState(UPPER).getValue(ChimesStates.SILENCED));
        assertTrue(host.level.getBlockState(LOWER).getValue(ChimesStates.SILENCED));
        assertEquals(List.of("chimes:block.iron.tie", "minecraft:item.lead.tied"), host.sounds());
        assertFalse(swinging(host, UPPER));

        host.player.setShiftKeyDown(false);
        // Clearing first lets the untie sounds be compared alone, and a plain click on either half
        // unties both.
        host.level.sounds.clear();
        host.rightClick(LOWER);
        assertFalse(host.level.getBlockState(UPPER).getValue(ChimesStates.SILENCED));
        assertFalse(host.level.getBlockState(LOWER).getValue(ChimesStates.SILENCED));
        assertEquals(List.of("chimes:block.iron.tie", "minecraft:item.lead.break"), host.sounds());
    }

    @Test
    void aTiedChimeOnlyGivesItsTieSoundWhenHitOrShot() {
        ChimesHost host = placed(ChimesBlocks.COPPERITEM);
        host.player.setShiftKeyDown(true);
        host.rightClick(UPPER);
        host.level.sounds.clear();
        ServerPlayerGameMode.attack(host.player, host.level, UPPER);
        new Projectile(host.level).onHitBlock(new BlockHitResult(new Vec3(0.5, 68.5, 0.5), Direction.NORTH, LOWER, false));
        // A tied copper chime plays the iron tie sound once for the attack and once for the
        // projectile on the lower half, and it does not swing.
        assertEquals(List.of("chimes:block.iron.tie", "chimes:block.iron.tie"), host.sounds());
        assertFalse(swinging(host, LOWER));
    }

    @Test
    void windAndSwingMoveAsTheModelsReadThem() {
        ChimesHost host = placed(ChimesBlocks.BAMBOOITEM);
        WindChimeBE chime = (WindChimeBE) host.level.getBlockEntity(LOWER);
        for (int tick = 1; tick <= 6; tick++) {
            host.level.tick();
            // Wind builds by one per tick up to 4, so ticks 1 to 6 read 1, 2, 3, 4, 4, 4.
            assertEquals(Math.min(tick, 4), chime.velocityTicks);
        }
        host.rightClick(UPPER);
        // The click starts the swing, but interactTicks only counts from the next tick.
        assertEquals(0, chime.interactTicks);
        host.level.tick();
        assertEquals(1, chime.interactTicks);
        // Together with the tick above, this makes SWING_TICKS ticks since the click, after which
        // the swing is over and interactTicks is back to 0.
        for (int tick = 1; tick < WindChimeBE.SWING_TICKS; tick++) {
            host.level.tick();
        }
        assertFalse(chime.isSwinging);
        assertEquals(0, chime.interactTicks);

        host.player.setShiftKeyDown(true);
        host.rightClick(UPPER);
        // The entity at LOWER is looked up again after tying, and that same reference is read
        // after untying below.
        chime = (WindChimeBE) host.level.getBlockEntity(LOWER);
        for (int tick = 1; tick <= 250; tick++) {
            host.level.tick();
            // While tied, wind falls by one per tick from 4 to 0 and silenceTicks climbs by one to
            // a cap of 200: tick 2 reads 2 and 2, and tick 250 reads 0 and 200.
            assertEquals(Math.max(4 - tick, 0), chime.velocityTicks);
            assertEquals(Math.min(tick, 200), chime.silenceTicks);
        }
        host.player.setShiftKeyDown(false);
        host.rightClick(UPPER);
        host.level.tick();
        // One tick after untying, silenceTicks is back to 0 and wind builds again from 1.
        assertEquals(0, chime.silenceTicks);
        assertEquals(1, chime.velocityTicks);
    }
}
