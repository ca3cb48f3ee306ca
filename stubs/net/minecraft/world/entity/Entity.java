// Stand-in for Minecraft's Entity: a position and a look in a level.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int tickCount;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private float xRot;
    private float yRot;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public Vec3 position() {
        return position;
    }

    /** Pitch in degrees, 90 looking straight down. */
    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /** Yaw in degrees, 0 looking south. */
    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public Vec3 getViewVector() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
