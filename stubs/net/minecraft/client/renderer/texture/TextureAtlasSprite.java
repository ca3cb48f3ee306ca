// Stand-in for Minecraft's TextureAtlasSprite: the texture a sprite was loaded from.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier contents) {
}
