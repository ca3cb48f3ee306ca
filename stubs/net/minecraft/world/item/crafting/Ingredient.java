// Stand-in for Minecraft's Ingredient: the items a slot accepts, decoded from an item id, a list
// of ids or an item tag ("#namespace:path").
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.display.SlotDisplay;

public final class Ingredient {
    public static final Codec<Ingredient> CODEC = Ingredient::decode;
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() {
    };

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    private static Ingredient decode(JsonElement json) {
        List<Item> items = new ArrayList<>();
        List<JsonElement> entries = new ArrayList<>();
        if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(entries::add);
        } else {
            entries.add(json);
        }
        for (JsonElement entry : entries) {
            String id = entry.getAsString();
            if (id.startsWith("#")) {
                // The tag's items are added once, when decoding; the game keeps the tag itself and
                // reads its members when used.
                items.addAll(TagKey.create(Registries.ITEM, Identifier.parse(id.substring(1))).members());
            } else if (BuiltInRegistries.ITEM.getValue(Identifier.parse(id)) != null) {
                items.add(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)));
            } else {
                throw new IllegalArgumentException("Unknown item " + id);
            }
        }
        if (items.isEmpty()) {
            throw new IllegalArgumentException("Item array cannot be empty, at least one item must be defined");
        }
        return new Ingredient(items);
    }

    public List<Item> items() {
        return items;
    }

    public SlotDisplay display() {
        // A tag becomes a list of its items here; the game shows a tag slot for it instead.
        return new SlotDisplay.Composite(items.stream().map(item -> (SlotDisplay) new SlotDisplay.ItemSlotDisplay(item)).toList());
    }
}
