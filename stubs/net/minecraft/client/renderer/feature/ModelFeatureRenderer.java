// Stand-in for Minecraft's ModelFeatureRenderer; the mod names its crumbling overlay.
package net.minecraft.client.renderer.feature;

public class ModelFeatureRenderer {
    public record CrumblingOverlay(int progress) {
    }
}
