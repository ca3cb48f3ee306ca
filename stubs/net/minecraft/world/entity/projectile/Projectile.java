// Stand-in for Minecraft's Projectile: an arrow or the like that hits a block.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class Projectile extends Entity {
    public Projectile(Level level) {
        super(level);
    }

    /** Hands the hit to the block, as the game does when a projectile lands on it. */
    public void onHitBlock(BlockHitResult result) {
        level().getBlockState(result.getBlockPos()).getBlock().onProjectileHit(level(), level().getBlockState(result.getBlockPos()), result, this);
    }
}
