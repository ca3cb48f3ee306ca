/*
 * A client-side falling leaf that spins slowly and drifts under light gravity. Once it lands or
 * enters water it stops spinning, slows and ages faster. It is removed when its lifetime runs out
 * or when it rests on ground with air in the block below. The Provider picks a sprite from its set
 * and resets the colour to white, replacing the random grey chosen in the constructor.
 */
package com.renvovan.chimes.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;

import org.jspecify.annotations.Nullable;

public class LeafParticle extends SingleQuadParticle {
    private final float rotSpeed;

    private LeafParticle(ClientLevel clientLevel, double x, double y, double z, double motionX, double motionY, double motionZ, TextureAtlasSprite textureAtlasSprite) {
        super(clientLevel, x, y, z, motionX, motionY, motionZ, textureAtlasSprite);
        float shade = this.random.nextFloat();
        this.rCol=shade;
        this.gCol=shade;
        this.bCol=shade;
        this.setSize(0.05F, 0.05F);
        this.quadSize = 0.25F;
        this.xd = motionX;
        this.yd = motionY;
        this.zd = motionZ;
        // Math.random() is in [0,1), so the lifetime is at least 50 ticks; a draw of 0.25 gives
        // 200, and it grows without bound as the draw nears zero.
        lifetime=(int) (50/Math.random());
        // Lies in [-0.05, 0.05); multiplied by π each tick, this gives up to about 0.157 radians
        // of spin per tick in either direction.
        rotSpeed = ((float) Math.random() - 0.5F) * 0.1F;
        roll = (float) Math.random() * ((float) Math.PI / 4F);
    }

    @Override
    protected Layer getLayer() {
        return Layer.OPAQUE;
    }

    @Override
    public void tick() {
        // Set on every tick so that move collides with blocks and updates onGround.
        hasPhysics=true;
        // The previous position is saved before moving so rendering can interpolate between ticks.
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
        if (age++ >= lifetime) {
            this.remove();
        } else {
            this.oRoll = roll;
            this.roll += (float) Math.PI * rotSpeed;
            if(onGround || level.getBlockState(BlockPos.containing(x, y, z)).is(Blocks.WATER)){
                // Restoring the previous roll freezes the spin while the leaf is resting.
                roll = oRoll;
                // Ageing about 1.5% faster while resting shortens the remaining life; below age 67
                // the int cast floors it back to the same value.
                age=(int)(age * 1.015f);
                yd=0;
                xd= xd * 0.95f;
                zd= zd * 0.95f;
            }
            if(onGround && level.getBlockState(BlockPos.containing(x, y, z).below()).isAir()){
                remove();
            }
            move(xd,yd,zd);
            // Both horizontal nudges lie in [0, 0.002) and are never negative, so leaves drift
            // toward positive x and z while yd gains a small downward pull each tick.
            xd+= random.nextFloat()/500.0f;
            yd+= -0.0005d;
            zd+= random.nextFloat()/500.0f;
        }
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet sprite) {
            this.spriteSet = sprite;
        }

        @Nullable
        @Override
        public Particle createParticle(SimpleParticleType simpleParticleType, ClientLevel clientLevel, double x, double y, double z, double motionX, double motionY, double motionZ, RandomSource randomSource) {
            LeafParticle leafParticle = new LeafParticle(clientLevel, x, y, z, motionX, motionY, motionZ, spriteSet.get(randomSource));
            leafParticle.setColor(1f, 1f, 1f);
            return leafParticle;
        }
    }
}
