// Stand-in for Minecraft's SwingAnimation.
package net.minecraft.world.item.component;

public class SwingAnimation {
    public static final SwingAnimation DEFAULT = new SwingAnimation();
}
