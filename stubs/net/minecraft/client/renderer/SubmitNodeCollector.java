// Stand-in for Minecraft's SubmitNodeCollector: instead of drawing, it runs the model's
// setupAnim, checks that the texture exists in the resources, and records what was submitted.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.neoforged.fml.ModLoader;

import org.jspecify.annotations.Nullable;

public class SubmitNodeCollector {
    /** A submitted model, its render type, and every part's rotation as it was posed. */
    public record Submission(Model<?> model, RenderType renderType, int order, boolean crumbling, List<Float> rotations) {
    }

    public final List<Submission> submissions;
    private final int order;

    public SubmitNodeCollector() {
        this(new ArrayList<>(), 0);
    }

    private SubmitNodeCollector(List<Submission> submissions, int order) {
        this.submissions = submissions;
        this.order = order;
    }

    public SubmitNodeCollector order(int order) {
        return new SubmitNodeCollector(submissions, order);
    }

    /**
     * Pose, light, overlay, tint, sprite and outline are ignored here, unlike Minecraft, which
     * uses them to draw the model.
     */
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int tintColor, @Nullable TextureAtlasSprite sprite, int outlineColor) {
        record(model, state, renderType, false);
    }

    public <S> void submitCrumblingOverlay(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords, int tintColor, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        record(model, state, renderType, true);
    }

    /**
     * A missing texture throws here, unlike Minecraft, which draws a missing-texture placeholder
     * instead.
     */
    private <S> void record(Model<? super S> model, S state, RenderType renderType, boolean crumbling) {
        model.setupAnim(state);
        String texture = "assets/" + renderType.texture().getNamespace() + "/" + renderType.texture().getPath();
        try {
            ModLoader.open(texture).close();
        } catch (IOException e) {
            throw new IllegalStateException("Missing texture " + renderType.texture(), e);
        }
        List<Float> rotations = new ArrayList<>();
        model.root().getAllParts().forEach(part -> rotations.addAll(List.of(part.xRot, part.yRot, part.zRot)));
        submissions.add(new Submission(model, renderType, order, crumbling, rotations));
    }
}
