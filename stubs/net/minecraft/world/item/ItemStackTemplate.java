// Stand-in for Minecraft's ItemStackTemplate: an item and a count, as a recipe result names them.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record ItemStackTemplate(Item item, int count) {
    public static final Codec<ItemStackTemplate> CODEC = json -> {
        Identifier id = Identifier.parse(json.getAsJsonObject().get("id").getAsString());
        Item item = BuiltInRegistries.ITEM.getValue(id);
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        return new ItemStackTemplate(item, json.getAsJsonObject().has("count") ? json.getAsJsonObject().get("count").getAsInt() : 1);
    };
    /**
     * Encodes and decodes nothing, unlike the game's codec, which sends the template over the
     * network.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStackTemplate> STREAM_CODEC = new StreamCodec<>() {
    };
}
