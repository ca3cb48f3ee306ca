// Stand-in for Minecraft's ShapedRecipe. The mod's subclass decides what matches and what it
// makes, so only the constructor is here.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStackTemplate;

public abstract class ShapedRecipe implements CraftingRecipe {
    public ShapedRecipe(Recipe.CommonInfo commonInfo, CraftingRecipe.CraftingBookInfo bookInfo, ShapedRecipePattern pattern, ItemStackTemplate result) {
    }
}
