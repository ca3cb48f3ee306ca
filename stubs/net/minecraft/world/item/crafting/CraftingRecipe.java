// Stand-in for Minecraft's CraftingRecipe.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface CraftingRecipe extends Recipe<CraftingInput> {
    @Override
    default RecipeType<CraftingRecipe> getType() {
        return RecipeType.CRAFTING;
    }

    /** The recipe book's category and group, both optional in the data. */
    record CraftingBookInfo(String category, String group) {
        /**
         * Any category string is accepted here; the game allows only its fixed category names.
         */
        public static final MapCodec<CraftingBookInfo> MAP_CODEC = (JsonObject json) -> new CraftingBookInfo(
                json.has("category") ? json.get("category").getAsString() : "misc",
                json.has("group") ? json.get("group").getAsString() : "");
        public static final StreamCodec<RegistryFriendlyByteBuf, CraftingBookInfo> STREAM_CODEC = new StreamCodec<>() {
        };
    }
}
