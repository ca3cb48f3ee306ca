// Stand-in for Minecraft's DyeColor; toString gives the stored name, e.g. "light_blue".
package net.minecraft.world.item;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
