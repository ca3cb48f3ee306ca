// Stand-in for Minecraft's ShapedRecipePattern: the "pattern" rows and the "key" of a shaped recipe.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record ShapedRecipePattern(int width, int height, List<Optional<Ingredient>> ingredients) {
    /**
     * Rows of different lengths, unused key symbols and more than three rows are accepted here;
     * the game rejects each.
     */
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = (JsonObject json) -> {
        JsonObject key = json.getAsJsonObject("key");
        List<String> rows = new ArrayList<>();
        json.getAsJsonArray("pattern").forEach(row -> rows.add(row.getAsString()));
        List<Optional<Ingredient>> ingredients = new ArrayList<>();
        for (String row : rows) {
            for (char symbol : row.toCharArray()) {
                JsonElement ingredient = key.get(String.valueOf(symbol));
                if (symbol != ' ' && ingredient == null) {
                    throw new IllegalArgumentException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                }
                ingredients.add(symbol == ' ' ? Optional.empty() : Optional.of(Ingredient.CODEC.decode(ingredient)));
            }
        }
        return new ShapedRecipePattern(rows.get(0).length(), rows.size(), ingredients);
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC = new StreamCodec<>() {
    };
}
