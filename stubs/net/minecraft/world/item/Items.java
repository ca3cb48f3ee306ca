// Stand-in for Minecraft's vanilla items: the axe, the crafting table and the sixteen dyes.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;

public class Items {
    public static final Item IRON_AXE = register("iron_axe", new Item(properties("iron_axe").durability(250)));
    /**
     * A plain item here, so using it places nothing, where the game's crafting table item places
     * its block.
     */
    public static final Item CRAFTING_TABLE = register("crafting_table", new Item(properties("crafting_table")));

    static {
        ItemTags.AXES.bind(IRON_AXE);
        for (DyeColor color : DyeColor.values()) {
            String name = color + "_dye";
            ItemTags.DYES.bind(register(name, new DyeItem(color, properties(name).component(DataComponents.DYE, color))));
        }
    }

    private static Item.Properties properties(String name) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name)));
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), item);
    }
}
