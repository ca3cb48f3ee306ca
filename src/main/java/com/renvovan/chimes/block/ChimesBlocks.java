/*
 * Builds the mod's six block instances and their six items once, when the class is first loaded.
 * It also holds static slots for the block entity types and the wind bell recipe serializer, which
 * stay null until the registry suppliers in ChimesBlocksNeoForged fill them. Each block and item
 * carries a resource key under the chimes namespace. The path of that key is the same string used
 * when the block or item is registered, so the two files must change together. Other code reaches
 * the blocks, items and types through these public static fields.
 */
package com.renvovan.chimes.block;

import com.renvovan.chimes.block.entity.WindBellBE;
import com.renvovan.chimes.block.entity.WindChimeBE;
import com.renvovan.chimes.item.WindBellItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ChimesBlocks {
    /**
     * These fields are not final and are null at class load. Each is assigned inside its
     * BLOCK_ENTITIES supplier in ChimesBlocksNeoForged, so reading one before the block entity
     * registry fires yields null.
     */
    public static BlockEntityType<WindChimeBE.BambooBE> BAMBOO_WIND_CHIME_BLOCK_ENTITY;
    public static BlockEntityType<WindChimeBE.IronBE> IRON_WIND_CHIME_BLOCK_ENTITY;
    public static BlockEntityType<WindChimeBE.CopperBE> COPPER_WIND_CHIME_BLOCK_ENTITY;
    public static BlockEntityType<WindChimeBE.AmethystBE> AMETHYST_WIND_CHIME_BLOCK_ENTITY;

    public static BlockEntityType<WindBellBE> WIND_BELL_BLOCK_ENTITY;

    /**
     * Every block here uses hardness 0.5 and blast resistance 0.25; only the sound type, and for
     * some blocks occlusion or light, differ.
     */
    public static final BambooWindChimeBlock BAMBOO_WIND_CHIME = new BambooWindChimeBlock(
            BlockBehaviour.Properties.of().strength(0.5F, 0.25F).sound(SoundType.BAMBOO)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("chimes", "bamboo_chimes"))));

    /**
     * Only the iron chime calls noOcclusion, so it is the one block here that does not hide the
     * faces of neighbouring blocks.
     */
    public static final IronWindChimeBlock IRON_WIND_CHIME = new IronWindChimeBlock(
            BlockBehaviour.Properties.of().strength(0.5F, 0.25F).sound(SoundType.CHAIN).noOcclusion()
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("chimes", "iron_chimes"))));

    public static final CarvedBambooWindChimeBlock CARVED_BAMBOO_WIND_CHIME = new CarvedBambooWindChimeBlock(
            BlockBehaviour.Properties.of().strength(0.5F, 0.25F).sound(SoundType.SCAFFOLDING)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("chimes", "carved_bamboo_chimes"))));

    public static final CopperWindChimeBlock COPPER_WIND_CHIME = new CopperWindChimeBlock(
            BlockBehaviour.Properties.of().strength(0.5F, 0.25F).sound(SoundType.COPPER)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("chimes", "copper_chimes"))));

    /**
     * The light lambda ignores its state argument, so both halves and every state emit light level
     * 8.
     */
    public static final AmethystWindChimeBlock AMETHYST_WIND_CHIME = new AmethystWindChimeBlock(
            BlockBehaviour.Properties.of().strength(0.5F, 0.25F).lightLevel(value -> 8).sound(SoundType.MEDIUM_AMETHYST_BUD)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("chimes", "amethyst_chimes"))));

    public static final WindBellBlock GLASS_WIND_BELL = new WindBellBlock(
            BlockBehaviour.Properties.of().strength(0.5F, 0.25F).sound(SoundType.GLASS)
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("chimes", "glass_bells"))));


    /**
     * Each item's key path equals its block's path, and useBlockDescriptionPrefix makes the item
     * take the block's translation key instead of an item key.
     */
    public static final Item BAMBOOITEM = new BlockItem(BAMBOO_WIND_CHIME, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("chimes", "bamboo_chimes")))
            .useBlockDescriptionPrefix());

    public static final Item IRONITEM = new BlockItem(IRON_WIND_CHIME, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("chimes", "iron_chimes")))
            .useBlockDescriptionPrefix());

    public static final Item CARVEDITEM = new BlockItem(CARVED_BAMBOO_WIND_CHIME, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("chimes", "carved_bamboo_chimes")))
            .useBlockDescriptionPrefix());

    public static final Item COPPERITEM = new BlockItem(COPPER_WIND_CHIME, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("chimes", "copper_chimes")))
            .useBlockDescriptionPrefix());

    public static final Item AMETHYSTITEM = new BlockItem(AMETHYST_WIND_CHIME, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("chimes", "amethyst_chimes")))
            .useBlockDescriptionPrefix());

    /**
     * The glass bell alone is wrapped in WindBellItem rather than a plain BlockItem.
     */
    public static final Item GLASSBELLSITEM = new WindBellItem(GLASS_WIND_BELL, new Item.Properties()
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("chimes", "glass_bells")))
            .useBlockDescriptionPrefix());

    /**
     * This uses a raw type and stays null until the crafting_wind_bell_custom supplier in
     * ChimesBlocksNeoForged builds and stores it.
     */
    public static RecipeSerializer GLASS_WIND_BELL_CUSTOM;
}
