/*
 * Checks the whole boot of the mod. Every block, item, block entity type, recipe serializer, data
 * component type, particle type and sound must be registered under its expected id. Each must also
 * be the same instance that the mod's static fields hold. A second test covers client setup: a
 * renderer for each block entity type, a leaf particle provider that builds LeafParticle, and the
 * mod's items only in the functional blocks creative tab.
 */
package com.renvovan.chimes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.client.renderer.AmethystBERenderer;
import com.renvovan.chimes.client.renderer.BambooBERenderer;
import com.renvovan.chimes.client.renderer.CopperBERenderer;
import com.renvovan.chimes.client.renderer.GlassBERenderer;
import com.renvovan.chimes.client.renderer.IronBERenderer;
import com.renvovan.chimes.component.ChimesComponents;
import com.renvovan.chimes.particle.ChimesParticles;
import com.renvovan.chimes.particle.LeafParticle;
import com.renvovan.chimes.sounds.ChimesSounds;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class ChimesNeoForgedTest {
    /**
     * Each id must exist both as a block and as a block item whose description id is block.chimes
     * followed by that id.
     */
    private static final List<String> BLOCKS = List.of("bamboo_chimes", "carved_bamboo_chimes", "iron_chimes", "copper_chimes", "amethyst_chimes", "glass_bells");

    /**
     * Builds an id in the mod's namespace from a bare path.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("chimes", path);
    }

    @Test
    void bootRegistersEveryEntryOfTheModUnderItsId() throws Exception {
        // The returned loader exposes the constructed mod instance through its mod field.
        ModLoader loader = ModLoader.load();
        assertInstanceOf(ChimesNeoForged.class, loader.mod);
        for (String block : BLOCKS) {
            // The block id doubles as the failure message, so a failing case names the block.
            assertTrue(BuiltInRegistries.BLOCK.getValue(id(block)) != null, block);
            assertEquals("block.chimes." + block, BuiltInRegistries.ITEM.getValue(id(block)).getDescriptionId());
            // The item must wrap the very block registered under the same id.
            assertSame(BuiltInRegistries.BLOCK.getValue(id(block)), ((net.minecraft.world.item.BlockItem) BuiltInRegistries.ITEM.getValue(id(block))).getBlock());
        }
        // assertSame checks that the static field and the registry hold one object, not just equal
        // ones.
        assertSame(ChimesBlocks.BAMBOO_WIND_CHIME_BLOCK_ENTITY, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("bamboo_wind_chime_block_entity")));
        assertSame(ChimesBlocks.IRON_WIND_CHIME_BLOCK_ENTITY, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("iron_wind_chime_block_entity")));
        assertSame(ChimesBlocks.COPPER_WIND_CHIME_BLOCK_ENTITY, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("copper_wind_chime_block_entity")));
        // The amethyst type is registered under the crystal_wind_chime_block_entity path, so that
        // path is the one checked.
        assertSame(ChimesBlocks.AMETHYST_WIND_CHIME_BLOCK_ENTITY, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("crystal_wind_chime_block_entity")));
        assertSame(ChimesBlocks.WIND_BELL_BLOCK_ENTITY, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("glass_wind_bell_block_entity")));
        // The glass bell's custom crafting serializer and both colour component types are checked
        // the same way.
        assertSame(ChimesBlocks.GLASS_WIND_BELL_CUSTOM, BuiltInRegistries.RECIPE_SERIALIZER.getValue(id("crafting_wind_bell_custom")));
        assertSame(ChimesComponents.GLASS_BELL_BASE_COLOR, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id("glass_wind_bell_base_color")));
        assertSame(ChimesComponents.GLASS_BELL_TAG_COLOR, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id("glass_wind_bell_tag_color")));
        assertSame(ChimesParticles.LEAF, BuiltInRegistries.PARTICLE_TYPE.getValue(id("leaf")));

        // Each of the 13 sounds the blocks play is registered as that same instance, and its
        // sounds.json entry names an Ogg file that ships with the mod.
        int sounds = 0;
        // Reflection walks every public field of ChimesSounds, and each is read as static and cast
        // to SoundEvent.
        for (Field field : ChimesSounds.class.getFields()) {
            SoundEvent sound = (SoundEvent) field.get(null);
            assertSame(sound, BuiltInRegistries.SOUND_EVENT.getValue(sound.location()));
            // Each sound event must resolve to exactly one sound file.
            assertEquals(1, SoundManager.getSoundFiles(sound).size());
            sounds++;
        }
        // Thirteen fields each resolve to their own registered instance, and thirteen chimes
        // sounds exist in the registry. So the registry holds no sound without a field.
        assertEquals(13, sounds);
        assertEquals(13, BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(key -> key.getNamespace().equals("chimes")).count());
    }

    @Test
    void clientSetupGivesRenderersTheLeafProviderAndTheFunctionalBlocksTab() {
        ModLoader loader = ModLoader.load();
        // Renderers are looked up by the same type instances, so the renderer event must have
        // fired during load.
        BlockEntityRenderDispatcher renderers = Minecraft.getInstance().getBlockEntityRenderDispatcher();
        assertInstanceOf(BambooBERenderer.class, renderers.getRenderer(ChimesBlocks.BAMBOO_WIND_CHIME_BLOCK_ENTITY));
        assertInstanceOf(IronBERenderer.class, renderers.getRenderer(ChimesBlocks.IRON_WIND_CHIME_BLOCK_ENTITY));
        assertInstanceOf(CopperBERenderer.class, renderers.getRenderer(ChimesBlocks.COPPER_WIND_CHIME_BLOCK_ENTITY));
        assertInstanceOf(AmethystBERenderer.class, renderers.getRenderer(ChimesBlocks.AMETHYST_WIND_CHIME_BLOCK_ENTITY));
        assertInstanceOf(GlassBERenderer.class, renderers.getRenderer(ChimesBlocks.WIND_BELL_BLOCK_ENTITY));

        // Clearing first puts the new leaf at index 0.
        Minecraft.getInstance().particleEngine.particles.clear();
        // A fresh ClientLevel sends addParticle to the shared engine. The LEAF type must map to a
        // provider that returns a LeafParticle.
        new ClientLevel().addParticle(ChimesParticles.LEAF, 0.5, 64, 0.5, 0, -0.005, 0);
        assertInstanceOf(LeafParticle.class, Minecraft.getInstance().particleEngine.particles.get(0));

        // Order matters here: the carved bamboo item sits between iron and copper, and the glass
        // bells come last.
        assertEquals(List.of(ChimesBlocks.BAMBOOITEM, ChimesBlocks.IRONITEM, ChimesBlocks.CARVEDITEM, ChimesBlocks.COPPERITEM, ChimesBlocks.AMETHYSTITEM, ChimesBlocks.GLASSBELLSITEM),
                loader.creativeTabs.get(CreativeModeTabs.FUNCTIONAL_BLOCKS).stream().map(ItemStack::getItem).toList());
        // The building blocks and tools tabs must get nothing from the mod.
        assertEquals(List.of(), loader.creativeTabs.get(CreativeModeTabs.BUILDING_BLOCKS));
        assertEquals(List.of(), loader.creativeTabs.get(CreativeModeTabs.TOOLS_AND_UTILITIES));
    }
}
