/*
 * Exercises the glass wind bell item and block: hanging it under a block with its colour
 * components carried to the block entity, ringing, and the length of its swing. It also covers
 * refusal with nothing above, crafting recipes that colour the bell from dyes in its column, its
 * tooltip lines, and washing colours off in water or a cauldron. dyedBell builds a bell stack and
 * leaves out either colour when passed null. craft runs a 3x3 grid through the loaded recipe
 * manager, overWater sets a player above WATER holding a given stack, and useOnWaterBlock clicks
 * the top face of WATER with that stack.
 */
package com.renvovan.chimes;

import static com.renvovan.chimes.ChimesHost.CEILING;
import static com.renvovan.chimes.ChimesHost.UPPER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.block.entity.WindBellBE;
import com.renvovan.chimes.component.ChimesComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class WindBellTest {
    /**
     * Each test puts its own block here (stone, water or a cauldron), and overWater also puts
     * stone just below it.
     */
    private static final BlockPos WATER = new BlockPos(0, 60, 0);

    private static ItemStack dyedBell(String base, String tag) {
        ItemStack bell = new ItemStack(ChimesBlocks.GLASSBELLSITEM);
        // A null colour leaves that component unset, so a stack can carry a base only, a tag only,
        // or neither.
        if (base != null) {
            bell.set(ChimesComponents.GLASS_BELL_BASE_COLOR, base);
        }
        if (tag != null) {
            bell.set(ChimesComponents.GLASS_BELL_TAG_COLOR, tag);
        }
        return bell;
    }

    /** Crafts in a 3x3 grid, given row by row, with null for an empty slot. */
    private static Optional<ItemStack> craft(Item... grid) {
        ChimesHost host = new ChimesHost();
        List<ItemStack> stacks = new ArrayList<>();
        for (Item item : grid) {
            // An empty slot becomes ItemStack.EMPTY so all nine entries stay in row order: index i
            // is row i / 3, column i % 3, so the fifth item is the centre.
            stacks.add(item == null ? ItemStack.EMPTY : new ItemStack(item));
        }
        CraftingInput input = CraftingInput.of(3, 3, stacks);
        // getRecipeFor gives an empty Optional when no recipe matches, which
        // otherLayoutsDoNotMatch asserts; on a match, assemble builds the result from the same
        // input.
        return ModLoader.load().recipeManager.getRecipeFor(input, host.level).map((CraftingRecipe recipe) -> recipe.assemble(input));
    }

    /** A player standing over the block at WATER, looking straight down at it. */
    private static ChimesHost overWater(ItemStack held) {
        ChimesHost host = new ChimesHost();
        host.level.setBlock(WATER.below(), Blocks.STONE.defaultBlockState(), 3);
        // The player stands on top of WATER's block space at y 61, and pitch 90 is straight down
        // in Minecraft's convention, so the view points at WATER.
        host.player.setPos(0.5, 61, 0.5);
        host.player.setXRot(90);
        host.player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return host;
    }

    private static InteractionResult useOnWaterBlock(ChimesHost host) {
        // The hit is the top face of WATER at its top centre, so a block placed from it would go
        // to WATER.above().
        return ServerPlayerGameMode.useItemOn(host.player, host.level, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 61, 0.5), Direction.UP, WATER, false));
    }

    @Test
    void aBellHangsUnderABlockKeepsItsColoursAndRingsWhenClicked() {
        ChimesHost host = new ChimesHost();
        host.player.setItemInHand(InteractionHand.MAIN_HAND, dyedBell("red", "blue"));
        assertEquals(InteractionResult.SUCCESS, host.placeUnder(CEILING));
        assertTrue(host.level.getBlockState(UPPER).is(ChimesBlocks.GLASS_WIND_BELL));
        WindBellBE bell = (WindBellBE) host.level.getBlockEntity(UPPER);
        // Both colours travel from the held stack to the placed block's components.
        assertEquals("red", bell.collectComponents().get(ChimesComponents.GLASS_BELL_BASE_COLOR));
        assertEquals("blue", bell.collectComponents().get(ChimesComponents.GLASS_BELL_TAG_COLOR));

        host.rightClick(UPPER);
        assertEquals(List.of("chimes:block.glass.chime"), host.sounds());
        assertTrue(bell.isSwinging);
        // After exactly SWING_TICKS ticks the swing is over, so a click swings the bell for at
        // most that many ticks.
        for (int tick = 0; tick < WindBellBE.SWING_TICKS; tick++) {
            host.level.tick();
        }
        assertFalse(bell.isSwinging);
    }

    @Test
    void aBellWithNothingAboveIsRefused() {
        ChimesHost host = overWater(new ItemStack(ChimesBlocks.GLASSBELLSITEM));
        // Stone at WATER with air above it means a bell placed on its top has nothing overhead to
        // hang from, so the use fails, nothing is placed and the stack stays at one.
        host.level.setBlock(WATER, Blocks.STONE.defaultBlockState(), 3);
        assertEquals(InteractionResult.FAIL, useOnWaterBlock(host));
        assertTrue(host.level.getBlockState(WATER.above()).isAir());
        assertEquals(1, host.player.getMainHandItem().getCount());
    }

    @Test
    void dyesInOneColumnAroundABellColourItsBaseAndTag() {
        Item red = DyeItem.byColor(DyeColor.RED);
        Item blue = DyeItem.byColor(DyeColor.BLUE);
        Item bell = ChimesBlocks.GLASSBELLSITEM;
        // Red straight above the bell and blue straight below it set the base and the tag, and one
        // bell in gives one bell out.
        ItemStack both = craft(null, red, null, null, bell, null, null, blue, null).orElseThrow();
        assertEquals("red", both.get(ChimesComponents.GLASS_BELL_BASE_COLOR));
        assertEquals("blue", both.get(ChimesComponents.GLASS_BELL_TAG_COLOR));
        assertEquals(1, both.getCount());

        // The same column rule applies away from the centre: red over a bell in the left column
        // sets only the base.
        ItemStack base = craft(red, null, null, bell, null, null, null, null, null).orElseThrow();
        assertEquals("red", base.get(ChimesComponents.GLASS_BELL_BASE_COLOR));
        assertFalse(base.has(ChimesComponents.GLASS_BELL_TAG_COLOR));

        // Blue under a bell in the right column sets only the tag.
        ItemStack tag = craft(null, null, null, null, null, bell, null, null, blue).orElseThrow();
        assertEquals("blue", tag.get(ChimesComponents.GLASS_BELL_TAG_COLOR));
        assertFalse(tag.has(ChimesComponents.GLASS_BELL_BASE_COLOR));
    }

    @Test
    void otherLayoutsDoNotMatch() {
        Item red = DyeItem.byColor(DyeColor.RED);
        Item bell = ChimesBlocks.GLASSBELLSITEM;
        // Two bells in a column under one dye.
        assertTrue(craft(red, null, null, bell, null, null, bell, null, null).isEmpty());
        // A dye beside the bell instead of above or below it.
        assertTrue(craft(bell, red, null, null, null, null, null, null, null).isEmpty());
        // An iron chime item in place of the dye.
        assertTrue(craft(ChimesBlocks.IRONITEM, null, null, bell, null, null, null, null, null).isEmpty());
        // Two dyes stacked under one bell.
        assertTrue(craft(bell, null, null, red, null, null, red, null, null).isEmpty());
    }

    @Test
    void theTooltipSaysCustomizableOrNamesTheColours() {
        ModLoader.load();
        // An undyed bell shows Customizable, while a dyed one names each colour that is set, with
        // light_blue shown as Light Blue; an unset base gives no Base line.
        assertEquals(List.of("Glass Wind Bell", "Customizable"), tooltip(new ItemStack(ChimesBlocks.GLASSBELLSITEM)));
        assertEquals(List.of("Glass Wind Bell", "Base: Red", "Tag: Light Blue"), tooltip(dyedBell("red", "light_blue")));
        assertEquals(List.of("Glass Wind Bell", "Tag: Black"), tooltip(dyedBell(null, "black")));
    }

    private static List<String> tooltip(ItemStack stack) {
        // The empty context is passed with no player, and getString flattens each line to plain
        // text, so colours and styles are not compared.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void aDyedBellUsedOnWaterBecomesAPlainBell() {
        ChimesHost host = overWater(dyedBell("red", "blue"));
        host.level.setBlock(WATER, Blocks.WATER.defaultBlockState(), 3);
        // Used with no block hit, the held dyed bell loses both colours, stays a glass bell, and
        // the splash sound plays.
        ServerPlayerGameMode.useItem(host.player, host.level, InteractionHand.MAIN_HAND);
        ItemStack held = host.player.getMainHandItem();
        assertTrue(held.is(ChimesBlocks.GLASSBELLSITEM));
        assertFalse(held.has(ChimesComponents.GLASS_BELL_BASE_COLOR) || held.has(ChimesComponents.GLASS_BELL_TAG_COLOR));
        assertEquals(List.of("minecraft:entity.generic.splash"), host.sounds());
    }

    @Test
    void washingInACauldronUsesALevelUnlessCreative() {
        ItemStack stack = dyedBell("red", null);
        // Two in the stack, so washing one leaves one dyed bell in hand and puts the washed one in
        // inventory slot 0.
        stack.setCount(2);
        ChimesHost host = overWater(stack);
        host.level.setBlock(WATER, Blocks.WATER_CAULDRON.defaultBlockState().setValue(BlockStateProperties.LEVEL_CAULDRON, 3), 3);
        useOnWaterBlock(host);
        assertEquals(1, host.player.getMainHandItem().getCount());
        assertTrue(host.player.getMainHandItem().has(ChimesComponents.GLASS_BELL_BASE_COLOR));
        ItemStack washed = host.player.getInventory().getItem(0);
        assertTrue(washed.is(ChimesBlocks.GLASSBELLSITEM) && !washed.has(ChimesComponents.GLASS_BELL_BASE_COLOR));
        // A survival wash takes one level, so 3 becomes 2.
        assertEquals(2, host.level.getBlockState(WATER).getValue(BlockStateProperties.LEVEL_CAULDRON));

        host.player.creative = true;
        // With creative set, a second wash leaves the level at 2.
        useOnWaterBlock(host);
        assertEquals(2, host.level.getBlockState(WATER).getValue(BlockStateProperties.LEVEL_CAULDRON));

        ChimesHost last = overWater(dyedBell(null, "blue"));
        last.level.setBlock(WATER, Blocks.WATER_CAULDRON.defaultBlockState(), 3);
        // Washing in a default water cauldron turns it into an empty cauldron.
        useOnWaterBlock(last);
        assertTrue(last.level.getBlockState(WATER).is(Blocks.CAULDRON));
    }

    @Test
    void aPlainBellOrADyedOneOnDryGroundIsLeftAsItWas() {
        ChimesHost plain = overWater(new ItemStack(ChimesBlocks.GLASSBELLSITEM));
        plain.level.setBlock(WATER, Blocks.WATER.defaultBlockState(), 3);
        ServerPlayerGameMode.useItem(plain.player, plain.level, InteractionHand.MAIN_HAND);
        // A bell with no colour used at water plays nothing and is not used up.
        assertEquals(List.of(), plain.sounds());
        assertEquals(1, plain.player.getMainHandItem().getCount());

        ChimesHost dry = overWater(dyedBell("red", null));
        dry.level.setBlock(WATER, Blocks.STONE.defaultBlockState(), 3);
        useOnWaterBlock(dry);
        // A dyed bell clicked on stone keeps its colour and makes no sound.
        assertTrue(dry.player.getMainHandItem().has(ChimesComponents.GLASS_BELL_BASE_COLOR));
        assertEquals(List.of(), dry.sounds());
    }
}
