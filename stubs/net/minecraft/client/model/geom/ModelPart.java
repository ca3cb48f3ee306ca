// Stand-in for Minecraft's ModelPart: named children, with a pose that resets to the one it was
// baked with.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    private final Map<String, ModelPart> children;
    private final PartPose initialPose;

    /**
     * Holds no cubes, unlike Minecraft's ModelPart, whose constructor also takes the part's list
     * of cubes to draw.
     */
    public ModelPart(Map<String, ModelPart> children, PartPose pose) {
        this.children = children;
        this.initialPose = pose;
        resetPose();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void setPos(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void resetPose() {
        setPos(initialPose.x(), initialPose.y(), initialPose.z());
        this.xRot = initialPose.xRot();
        this.yRot = initialPose.yRot();
        this.zRot = initialPose.zRot();
        this.visible = true;
    }

    /** This part and all below it. */
    public Stream<ModelPart> getAllParts() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
    }
}
