// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T> {
    boolean matches(T input, Level level);

    ItemStack assemble(T input);

    boolean isSpecial();

    RecipeSerializer<?> getSerializer();

    RecipeType<?> getType();

    record CommonInfo(boolean showNotification) {
    }
}
