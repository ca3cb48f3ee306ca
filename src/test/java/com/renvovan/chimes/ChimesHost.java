package com.renvovan.chimes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

/**
 * The host's side shared by the tests: a booted mod, a level with a stone ceiling, and a player
 * who clicks.
 */
final class ChimesHost {
    /**
     * The stone sits at y=70, the upper half at y=69 and the lower half at y=68.
     */
    static final BlockPos CEILING = new BlockPos(0, 70, 0);
    static final BlockPos UPPER = CEILING.below();
    static final BlockPos LOWER = CEILING.below(2);

    final Level level;
    final Player player;

    ChimesHost(boolean client) {
        ModLoader.load();
        // A client level is made only when asked; the default is a plain level.
        this.level = client ? new ClientLevel() : new Level(false);
        level.setBlock(CEILING, Blocks.STONE.defaultBlockState(), 3);
        this.player = new Player(level);
        // The player stands two blocks south of the chime column, facing the south faces that
        // rightClick hits.
        player.setPos(0.5, 67, 2.5);
        // Client code that looks up the current player gets this one.
        Minecraft.getInstance().player = player;
    }

    ChimesHost() {
        this(false);
    }

    void hold(Item item) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
    }

    /** Right-clicks the underside of the block at pos with what the player holds. */
    InteractionResult placeUnder(BlockPos pos) {
        // The hit lands on the bottom face's centre, e.g. (0.5, 70, 0.5) for CEILING.
        return ServerPlayerGameMode.useItemOn(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5), Direction.DOWN, pos, false));
    }

    InteractionResult rightClick(BlockPos pos) {
        // The hit lands on the south face at mid height, e.g. (0.5, 69.5, 1) for UPPER.
        return ServerPlayerGameMode.useItemOn(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 1), Direction.SOUTH, pos, false));
    }

    /** The ids of the sounds played so far, in order. */
    java.util.List<String> sounds() {
        // Keeps play order. Each id reads "namespace:path", e.g. "chimes:block.bamboo.chime".
        return level.sounds.stream().map(sound -> sound.sound().location().toString()).toList();
    }
}
