/*
 * Queues the blocks, items, block entity types and recipe serializer under the chimes namespace in
 * four NeoForge deferred registers. The register methods only add entries, and each supplier runs
 * later, when its register fires. The block and item suppliers hand back instances already built
 * in ChimesBlocks. The block entity and recipe suppliers instead construct their object at that
 * moment, store it in the matching ChimesBlocks static field, and return it; this is what makes
 * those fields non-null. The register methods must therefore run before registration happens, or
 * their entries are never added.
 */
package com.renvovan.chimes.block;

import com.renvovan.chimes.block.entity.WindBellBE;
import com.renvovan.chimes.block.entity.WindChimeBE;
import com.renvovan.chimes.item.recipe.WindBellCustomRecipe;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ChimesBlocksNeoForged {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, "chimes");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, "chimes");

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "chimes");
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "chimes");

    public static void registerBlocks() {
        // These names use the same paths as the setId keys in ChimesBlocks, and each supplier
        // returns the same static instance every time it is called.
        BLOCKS.register("bamboo_chimes", () -> ChimesBlocks.BAMBOO_WIND_CHIME);
        BLOCKS.register("carved_bamboo_chimes", () -> ChimesBlocks.CARVED_BAMBOO_WIND_CHIME);
        BLOCKS.register("iron_chimes", () -> ChimesBlocks.IRON_WIND_CHIME);
        BLOCKS.register("copper_chimes", () -> ChimesBlocks.COPPER_WIND_CHIME);
        BLOCKS.register("amethyst_chimes", () -> ChimesBlocks.AMETHYST_WIND_CHIME);
        BLOCKS.register("glass_bells", () -> ChimesBlocks.GLASS_WIND_BELL);
    }

    public static void registerItems() {
        // Item names reuse the block names, with one item per block.
        ITEMS.register("bamboo_chimes", () -> ChimesBlocks.BAMBOOITEM);
        ITEMS.register("carved_bamboo_chimes", () -> ChimesBlocks.CARVEDITEM);
        ITEMS.register("iron_chimes", () -> ChimesBlocks.IRONITEM);
        ITEMS.register("copper_chimes", () -> ChimesBlocks.COPPERITEM);
        ITEMS.register("amethyst_chimes", () -> ChimesBlocks.AMETHYSTITEM);
        ITEMS.register("glass_bells", () -> ChimesBlocks.GLASSBELLSITEM);
    }

    public static void registerBlockEntities() {
        // One type serves both the plain and the carved bamboo blocks, so either block can host a
        // BambooBE.
        BLOCK_ENTITIES.register("bamboo_wind_chime_block_entity", () -> {
            ChimesBlocks.BAMBOO_WIND_CHIME_BLOCK_ENTITY = new BlockEntityType<>(WindChimeBE.BambooBE::new, 
                Set.of(ChimesBlocks.BAMBOO_WIND_CHIME, ChimesBlocks.CARVED_BAMBOO_WIND_CHIME));
            return ChimesBlocks.BAMBOO_WIND_CHIME_BLOCK_ENTITY;
        });
        BLOCK_ENTITIES.register("iron_wind_chime_block_entity", () -> {
            ChimesBlocks.IRON_WIND_CHIME_BLOCK_ENTITY = new BlockEntityType<>(WindChimeBE.IronBE::new, 
                Set.of(ChimesBlocks.IRON_WIND_CHIME));
            return ChimesBlocks.IRON_WIND_CHIME_BLOCK_ENTITY;
        });
        BLOCK_ENTITIES.register("copper_wind_chime_block_entity", () -> {
            ChimesBlocks.COPPER_WIND_CHIME_BLOCK_ENTITY = new BlockEntityType<>(WindChimeBE.CopperBE::new, 
                Set.of(ChimesBlocks.COPPER_WIND_CHIME));
            return ChimesBlocks.COPPER_WIND_CHIME_BLOCK_ENTITY;
        });
        // The amethyst type is registered under crystal_wind_chime_block_entity, a name that
        // differs from both its field and its block.
        BLOCK_ENTITIES.register("crystal_wind_chime_block_entity", () -> {
            ChimesBlocks.AMETHYST_WIND_CHIME_BLOCK_ENTITY = new BlockEntityType<>(WindChimeBE.AmethystBE::new,
                 Set.of(ChimesBlocks.AMETHYST_WIND_CHIME));
            return ChimesBlocks.AMETHYST_WIND_CHIME_BLOCK_ENTITY;
        });
        BLOCK_ENTITIES.register("glass_wind_bell_block_entity", () -> {
            // Only the glass bell block may host a WindBellBE.
            ChimesBlocks.WIND_BELL_BLOCK_ENTITY = new BlockEntityType<>(WindBellBE::new, Set.of(ChimesBlocks.GLASS_WIND_BELL));
            return ChimesBlocks.WIND_BELL_BLOCK_ENTITY;
        });
    }

    public static void registerRecipes() {
        RECIPES.register("crafting_wind_bell_custom", () -> {
            // The serializer pairs WindBellCustomRecipe's map codec, used for recipe data, with
            // its stream codec, used for network sync.
            ChimesBlocks.GLASS_WIND_BELL_CUSTOM = new RecipeSerializer<>(WindBellCustomRecipe.MAP_CODEC, WindBellCustomRecipe.STREAM_CODEC);
            return ChimesBlocks.GLASS_WIND_BELL_CUSTOM;
        });
    }
}
