/*
 * Registers the mod's blocks, block items, block entity types and one custom recipe serializer
 * with Forge through four deferred registers, all under the chimes namespace. The block and item
 * suppliers only hand over objects built elsewhere. The block entity and recipe suppliers build
 * their objects and also store them back into static fields on ChimesBlocks. Each register method
 * only queues entries, so it must run before the matching registry event fires.
 */
package com.renvovan.chimes.block;

import com.renvovan.chimes.block.entity.WindBellBE;
import com.renvovan.chimes.block.entity.WindChimeBE;
import com.renvovan.chimes.item.recipe.WindBellCustomRecipe;

import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ChimesBlocksForge {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "chimes");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "chimes");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "chimes");
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "chimes");

    /**
     * Each block name is reused for its item in registerItems, so a block and its item share one
     * id, for example chimes:iron_chimes.
     */
    public static void registerBlocks() {
        BLOCKS.register("bamboo_chimes", () -> ChimesBlocks.BAMBOO_WIND_CHIME);
        BLOCKS.register("carved_bamboo_chimes", () -> ChimesBlocks.CARVED_BAMBOO_WIND_CHIME);
        BLOCKS.register("iron_chimes", () -> ChimesBlocks.IRON_WIND_CHIME);
        BLOCKS.register("copper_chimes", () -> ChimesBlocks.COPPER_WIND_CHIME);
        BLOCKS.register("amethyst_chimes", () -> ChimesBlocks.AMETHYST_WIND_CHIME);
        BLOCKS.register("glass_bells", () -> ChimesBlocks.GLASS_WIND_BELL);
    }
    public static void registerItems() {
        ITEMS.register("bamboo_chimes", () -> ChimesBlocks.BAMBOOITEM);
        ITEMS.register("carved_bamboo_chimes", () -> ChimesBlocks.CARVEDITEM);
        ITEMS.register("iron_chimes", () -> ChimesBlocks.IRONITEM);
        ITEMS.register("copper_chimes", () -> ChimesBlocks.COPPERITEM);
        ITEMS.register("amethyst_chimes", () -> ChimesBlocks.AMETHYSTITEM);
        ITEMS.register("glass_bells", () -> ChimesBlocks.GLASSBELLSITEM);
    }

    /**
     * The static fields on ChimesBlocks are set only when Forge calls these suppliers during
     * registration, so code that reads them earlier does not see these values.
     */
    public static void registerBlockEntities() {
        BLOCK_ENTITIES.register("bamboo_wind_chime_block_entity", () -> {
            // One type serves both bamboo blocks, so plain and carved bamboo chimes both create a
            // BambooBE. The type needs the block instances, which already exist because Forge
            // registers blocks before block entity types.
            ChimesBlocks.BAMBOO_WIND_CHIME_BLOCK_ENTITY = new BlockEntityType<>(WindChimeBE.BambooBE::new, Set.of(ChimesBlocks.BAMBOO_WIND_CHIME, ChimesBlocks.CARVED_BAMBOO_WIND_CHIME));

            return ChimesBlocks.BAMBOO_WIND_CHIME_BLOCK_ENTITY;
        });
        BLOCK_ENTITIES.register("iron_wind_chime_block_entity", () -> {
            ChimesBlocks.IRON_WIND_CHIME_BLOCK_ENTITY = new BlockEntityType<>(WindChimeBE.IronBE::new, Set.of(ChimesBlocks.IRON_WIND_CHIME));

            return ChimesBlocks.IRON_WIND_CHIME_BLOCK_ENTITY;
        });
        BLOCK_ENTITIES.register("copper_wind_chime_block_entity", () -> {
            ChimesBlocks.COPPER_WIND_CHIME_BLOCK_ENTITY = new BlockEntityType<>(WindChimeBE.CopperBE::new, Set.of(ChimesBlocks.COPPER_WIND_CHIME));

            return ChimesBlocks.COPPER_WIND_CHIME_BLOCK_ENTITY;
        });
        // The id says crystal, not amethyst, so saved block entities use
        // chimes:crystal_wind_chime_block_entity.
        BLOCK_ENTITIES.register("crystal_wind_chime_block_entity", () -> {
            ChimesBlocks.AMETHYST_WIND_CHIME_BLOCK_ENTITY = new BlockEntityType<>(WindChimeBE.AmethystBE::new, Set.of(ChimesBlocks.AMETHYST_WIND_CHIME));

            return ChimesBlocks.AMETHYST_WIND_CHIME_BLOCK_ENTITY;
        });
        BLOCK_ENTITIES.register("glass_wind_bell_block_entity", () -> {
            ChimesBlocks.WIND_BELL_BLOCK_ENTITY = new BlockEntityType<>(WindBellBE::new, Set.of(ChimesBlocks.GLASS_WIND_BELL));

            return ChimesBlocks.WIND_BELL_BLOCK_ENTITY;
        });
    }

    public static void registerRecipes() {
        RECIPES.register("crafting_wind_bell_custom", () -> {
            // Wraps the WindBellCustomRecipe constructor in the standard custom-recipe serializer
            // and keeps that instance on ChimesBlocks once Forge calls this supplier.
            ChimesBlocks.GLASS_WIND_BELL_CUSTOM = new CustomRecipe.Serializer<>(WindBellCustomRecipe::new);

            return ChimesBlocks.GLASS_WIND_BELL_CUSTOM;
        });
    }
}
