// Stand-in for Minecraft's SpriteGetter; the renderers keep one and draw no sprites from it.
package net.minecraft.client.resources.model.sprite;

public interface SpriteGetter {
}
