// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

public class Fluid {
    public FluidState defaultFluidState() {
        return new FluidState(this, false);
    }

    /**
     * Ignores falling, unlike Minecraft.
     */
    public FluidState getSource(boolean falling) {
        return new FluidState(this, true);
    }
}
