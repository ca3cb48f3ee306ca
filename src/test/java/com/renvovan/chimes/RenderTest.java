/*
 * Checks what the block entity renderers submit for chimes and glass bells. It covers one texture
 * per chime half, which model parts each half shows, a changed rotation once a chime is rung, and
 * tag and bowl textures for a bell. It also checks that a renderer with no model layers fails to
 * build. placed hangs an item under CEILING in a new host. draw sends the block entity at a
 * position through the client's shared dispatcher into a fresh collector, and textures reduces
 * that collector to texture paths in submission order.
 */
package com.renvovan.chimes;

import static com.renvovan.chimes.ChimesHost.CEILING;
import static com.renvovan.chimes.ChimesHost.LOWER;
import static com.renvovan.chimes.ChimesHost.UPPER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.client.renderer.IronBERenderer;
import com.renvovan.chimes.component.ChimesComponents;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class RenderTest {
    private static SubmitNodeCollector draw(ChimesHost host, BlockPos pos) {
        // A new collector per call keeps each draw's submissions apart, so a list of one texture
        // means exactly one submission for that draw.
        SubmitNodeCollector collector = new SubmitNodeCollector();
        Minecraft.getInstance().getBlockEntityRenderDispatcher().submit(host.level.getBlockEntity(pos), 0.5F, collector);
        return collector;
    }

    private static List<String> textures(SubmitNodeCollector collector) {
        // Only the path is kept, so the namespace drops out and an iron half reads as
        // textures/block/iron_chimes.png.
        return collector.submissions.stream().map(submission -> submission.renderType().texture().getPath()).toList();
    }

    private static ChimesHost placed(Item item) {
        ChimesHost host = new ChimesHost();
        host.hold(item);
        host.placeUnder(CEILING);
        return host;
    }

    @Test
    void eachChimeHalfIsDrawnWithItsModelAndTexture() {
        Map<Item, String> textures = Map.of(ChimesBlocks.BAMBOOITEM, "bamboo_chimes", ChimesBlocks.CARVEDITEM, "bamboo_chimes_carved",
                ChimesBlocks.IRONITEM, "iron_chimes", ChimesBlocks.COPPERITEM, "copper_chimes", ChimesBlocks.AMETHYSTITEM, "amethyst_chimes");
        textures.forEach((item, texture) -> {
            ChimesHost host = placed(item);
            for (BlockPos half : List.of(UPPER, LOWER)) {
                // Both halves of a chime use the same texture, and each half gives a single
                // submission.
                assertEquals(List.of("textures/block/" + texture + ".png"), textures(draw(host, half)));
            }
        });

        ChimesHost iron = placed(ChimesBlocks.IRONITEM);
        // The root is taken from the upper draw and checked again after the lower draw, so the
        // test relies on the renderer posing one shared model whose part visibility each draw
        // sets.
        ModelPart model = draw(iron, UPPER).submissions.get(0).model().root();
        assertTrue(model.getChild("MetalTopper").visible && model.getChild("TopperBone").visible);
        assertFalse(model.getChild("MetalLower").visible);
        // The result is dropped; only the visibility this draw leaves on the shared model is
        // checked.
        draw(iron, LOWER);
        assertFalse(model.getChild("MetalTopper").visible || model.getChild("TopperBone").visible);
        assertTrue(model.getChild("MetalLower").visible);
    }

    @Test
    void aChimeJustRungIsDrawnSwinging() {
        ChimesHost rung = placed(ChimesBlocks.IRONITEM);
        ChimesHost still = placed(ChimesBlocks.IRONITEM);
        // Both hosts tick in step, so before any click their lower halves must draw with equal
        // rotations.
        for (int tick = 0; tick < 5; tick++) {
            rung.level.tick();
            still.level.tick();
        }
        assertEquals(draw(still, LOWER).submissions.get(0).rotations(), draw(rung, LOWER).submissions.get(0).rotations());
        rung.rightClick(UPPER);
        // One more tick each after the click is enough for the rung chime's rotations to differ
        // from the still one's.
        rung.level.tick();
        still.level.tick();
        assertNotEquals(draw(still, LOWER).submissions.get(0).rotations(), draw(rung, LOWER).submissions.get(0).rotations());
    }

    @Test
    void aBellIsDrawnWithItsBaseAndTagColours() {
        ChimesHost plain = placed(ChimesBlocks.GLASSBELLSITEM);
        // An undyed bell still gives two submissions, both with the base texture.
        assertEquals(List.of("textures/block/glass_bells.png", "textures/block/glass_bells.png"), textures(draw(plain, UPPER)));

        ChimesHost dyed = new ChimesHost();
        ItemStack bell = new ItemStack(ChimesBlocks.GLASSBELLSITEM);
        bell.set(ChimesComponents.GLASS_BELL_BASE_COLOR, "red");
        bell.set(ChimesComponents.GLASS_BELL_TAG_COLOR, "light_blue");
        // hold takes an Item, so the stack carrying both colour components is put into the main
        // hand directly.
        dyed.player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, bell);
        dyed.placeUnder(CEILING);
        // The tag is submitted first, then the bowl.
        assertEquals(List.of("textures/block/glass_bells_light_blue.png", "textures/block/glass_bells_red.png"), textures(draw(dyed, UPPER)));
    }

    @Test
    void aRendererWhoseLayerWasNeverRegisteredFailsToBuild() {
        // A context built from an empty layer map has no model layers, and the iron renderer's
        // constructor throws IllegalArgumentException instead of building.
        assertThrows(IllegalArgumentException.class, () -> new IronBERenderer(new BlockEntityRendererProvider.Context(Map.of())));
    }
}
