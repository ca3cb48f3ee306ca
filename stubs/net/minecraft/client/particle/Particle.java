// Stand-in for Minecraft's Particle: position, motion, age and a fall stopped by blocks.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double xo;
    protected double yo;
    protected double zo;
    protected double x;
    protected double y;
    protected double z;
    protected double xd;
    protected double yd;
    protected double zd;
    protected boolean onGround;
    protected boolean hasPhysics = true;
    protected int age;
    protected int lifetime;
    protected float rCol = 1.0F;
    protected float gCol = 1.0F;
    protected float bCol = 1.0F;
    protected float roll;
    protected float oRoll;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.x = this.xo = x;
        this.y = this.yo = y;
        this.z = this.zo = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public abstract void tick();

    public void remove() {
        this.removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    public double getY() {
        return y;
    }

    /**
     * Does nothing here, unlike Minecraft's Particle, which resizes its bounding box.
     */
    protected void setSize(float width, float height) {
    }

    public void setColor(float r, float g, float b) {
        this.rCol = r;
        this.gCol = g;
        this.bCol = b;
    }

    /** Moves by the motion; a fall into a block with a shape stops on its top. */
    public void move(double dx, double dy, double dz) {
        double newY = y + dy;
        BlockPos landing = BlockPos.containing(x + dx, newY, z + dz);
        this.onGround = hasPhysics && dy < 0 && !level.getBlockState(landing).getShape(level, landing).toAabbs().isEmpty();
        this.x += dx;
        this.y = onGround ? landing.getY() + 1 : newY;
        this.z += dz;
    }
}
