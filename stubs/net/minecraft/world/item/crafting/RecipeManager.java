// Stand-in for Minecraft's RecipeManager: every data/<namespace>/recipe/*.json in the resources,
// decoded through the MapCodec of the serializer registered under its "type".
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;

public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public RecipeManager() {
        for (String path : ModLoader.resources("data/", ".json")) {
            if (!path.matches("data/[^/]+/recipe/.+")) {
                continue;
            }
            // A bad recipe file throws and stops loading; the game logs it and skips that file.
            try (Reader reader = new InputStreamReader(ModLoader.open(path), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                Identifier type = Identifier.parse(json.get("type").getAsString());
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(type);
                if (serializer == null) {
                    throw new IllegalStateException("No serializer " + type + " for " + path);
                }
                recipes.add((Recipe<?>) serializer.codec().decode(json));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + path, e);
            }
        }
    }

    /** The first crafting recipe that matches the grid. */
    public Optional<CraftingRecipe> getRecipeFor(CraftingInput input, Level level) {
        // Returns the bare recipe; the game wraps it in a holder with its id.
        return recipes.stream().filter(recipe -> recipe instanceof CraftingRecipe crafting && crafting.matches(input, level))
                .map(recipe -> (CraftingRecipe) recipe).findFirst();
    }
}
