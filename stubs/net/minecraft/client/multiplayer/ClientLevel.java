// Stand-in for Minecraft's ClientLevel: its particles come from the registered providers, and
// animateTick lets each block add its effects.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        super.addParticle(options, x, y, z, xd, yd, zd);
        Minecraft.getInstance().particleEngine.createParticle(options, this, x, y, z, xd, yd, zd);
    }

    /**
     * Runs every stored block's animateTick once, unlike Minecraft, which picks random positions
     * around the player on each call.
     */
    public void animateTick() {
        for (Map.Entry<BlockPos, BlockState> entry : List.copyOf(blocks.entrySet())) {
            entry.getValue().getBlock().animateTick(entry.getValue(), this, entry.getKey(), random);
        }
    }
}
