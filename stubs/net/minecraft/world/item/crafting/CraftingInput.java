// Stand-in for Minecraft's CraftingInput: a crafting grid trimmed to its filled rows and columns,
// as the game hands it to recipes.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class CraftingInput {
    private final int width;
    private final int height;
    private final List<ItemStack> items;

    private CraftingInput(int width, int height, List<ItemStack> items) {
        this.width = width;
        this.height = height;
        this.items = items;
    }

    /** The grid of the given size, row by row, cut down to the rows and columns that hold items. */
    public static CraftingInput of(int width, int height, List<ItemStack> grid) {
        int left = width, right = -1, top = height, bottom = -1;
        for (int i = 0; i < grid.size(); i++) {
            if (!grid.get(i).isEmpty()) {
                left = Math.min(left, i % width);
                right = Math.max(right, i % width);
                top = Math.min(top, i / width);
                bottom = Math.max(bottom, i / width);
            }
        }
        List<ItemStack> trimmed = new ArrayList<>();
        for (int row = top; row <= bottom; row++) {
            for (int column = left; column <= right; column++) {
                trimmed.add(grid.get(row * width + column));
            }
        }
        return new CraftingInput(Math.max(right - left + 1, 0), Math.max(bottom - top + 1, 0), trimmed);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public int size() {
        return items.size();
    }

    public ItemStack getItem(int index) {
        return items.get(index);
    }
}
