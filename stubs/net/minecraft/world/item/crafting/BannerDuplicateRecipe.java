// Stand-in for Minecraft's BannerDuplicateRecipe; the mod only names the type.
package net.minecraft.world.item.crafting;

public class BannerDuplicateRecipe {
}
