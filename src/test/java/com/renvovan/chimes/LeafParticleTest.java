/*
 * Tests when a chime sheds leaf particles and how a leaf moves. Only a dry, untied, plain bamboo
 * chime sheds leaves during client animation ticks. Each leaf falls and rests either on a solid
 * top or at a water surface. It then ages out and is removed from the particle engine.
 */
package com.renvovan.chimes;

import static com.renvovan.chimes.ChimesHost.CEILING;
import static com.renvovan.chimes.ChimesHost.LOWER;
import static com.renvovan.chimes.ChimesHost.UPPER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.particle.ChimesParticles;
import com.renvovan.chimes.particle.LeafParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class LeafParticleTest {
    /**
     * A single shared engine serves every check, so each check clears it before counting.
     */
    private static final ParticleEngine ENGINE = Minecraft.getInstance().particleEngine;

    /** How many leaves a chime sheds over many animation ticks on the client. */
    private static long leavesShed(ChimesHost host) {
        ENGINE.particles.clear();
        // Counting over 200 animation ticks keeps the result from resting on any single tick.
        for (int i = 0; i < 200; i++) {
            ((ClientLevel) host.level).animateTick();
        }
        return ENGINE.particles.stream().filter(LeafParticle.class::isInstance).count();
    }

    private static ChimesHost chime(Item item, boolean water) {
        // A client level is needed, because animateTick and the particle engine are client-side.
        ChimesHost host = new ChimesHost(true);
        // Water fills both chime positions before placement, so each half is placed waterlogged.
        if (water) {
            host.level.setBlock(UPPER, Blocks.WATER.defaultBlockState(), 3);
            host.level.setBlock(LOWER, Blocks.WATER.defaultBlockState(), 3);
        }
        host.hold(item);
        host.placeUnder(CEILING);
        return host;
    }

    @Test
    void onlyAnUntiedDryPlainBambooChimeShedsLeaves() {
        assertTrue(leavesShed(chime(ChimesBlocks.BAMBOOITEM, false)) > 0);
        // The carved variant sheds nothing, even dry and untied.
        assertEquals(0, leavesShed(chime(ChimesBlocks.CARVEDITEM, false)));
        // The same plain bamboo chime, waterlogged, sheds nothing.
        assertEquals(0, leavesShed(chime(ChimesBlocks.BAMBOOITEM, true)));
        ChimesHost tied = chime(ChimesBlocks.BAMBOOITEM, false);
        // Sneaking while clicking the upper half is the tying click here; once tied, the chime
        // must shed nothing.
        tied.player.setShiftKeyDown(true);
        tied.rightClick(UPPER);
        assertEquals(0, leavesShed(tied));
    }

    @Test
    void aLeafDriftsDownSettlesOnTheGroundOrInWaterAndExpires() {
        ClientLevel level = new ClientLevel();
        // A wide floor, so a leaf drifting toward +x and +z keeps resting until it expires.
        for (int x = -8; x <= 64; x++) {
            for (int z = -8; z <= 64; z++) {
                level.setBlock(new BlockPos(x, 60, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        // The second leaf starts inside the water at (4, 61, 0). The third, at x -3.5 and z -0.5,
        // floors to block (-4, 61, -1), which holds water. Truncating toward zero would give (-3,
        // 61, 0), which holds none.
        level.setBlock(new BlockPos(4, 61, 0), Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(new BlockPos(-4, 61, -1), Blocks.WATER.defaultBlockState(), 3);
        ENGINE.particles.clear();
        // The first leaf starts 0.3 above the stone's top face at y 61 and drops 0.02 per tick at
        // first.
        level.addParticle(ChimesParticles.LEAF, 0.5, 61.3, 0.5, 0.0, -0.02, 0.0);
        level.addParticle(ChimesParticles.LEAF, 4.5, 61.5, 0.5, 0.0, -0.02, 0.0);
        // At negative x and z the leaf reads the block it is in, not its neighbour toward 0.
        level.addParticle(ChimesParticles.LEAF, -3.5, 61.5, -0.5, 0.0, -0.02, 0.0);
        Particle ground = ENGINE.particles.get(0);
        Particle water = ENGINE.particles.get(1);
        Particle negativeWater = ENGINE.particles.get(2);

        double start = ground.getY();
        // One tick is enough to move the leaf down.
        ENGINE.tick();
        assertTrue(ground.getY() < start);
        // Every leaf lives at least 50 ticks, time enough to land.
        for (int tick = 0; tick < 30; tick++) {
            ENGINE.tick();
        }
        assertTrue(ground.isAlive());
        // The ground leaf rests exactly on the stone top at 61. The two water leaves stay at 61.5,
        // the height they started from.
        assertEquals(61.0, ground.getY(), 1e-9);
        assertEquals(61.5, water.getY(), 1e-9);
        assertEquals(61.5, negativeWater.getY(), 1e-9);
        // However long a leaf's lifetime, it ages faster while resting, so it is gone in time.
        for (int tick = 0; tick < 2000; tick++) {
            ENGINE.tick();
        }
        assertFalse(ground.isAlive() || water.isAlive() || negativeWater.isAlive());
        // Expired leaves are removed from the engine's list, not just marked dead.
        assertTrue(ENGINE.particles.isEmpty());
    }
}
