// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final String descriptionId;
    private final DataComponentMap components;
    private final int maxDamage;

    public Item(Properties properties) {
        String prefix = properties.blockDescriptionPrefix ? "block." : "item.";
        // A '/' in the path is kept, where the game turns it into a '.'.
        this.descriptionId = prefix + properties.id.location().getNamespace() + "." + properties.id.location().getPath();
        this.components = new DataComponentMap(properties.components);
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public DataComponentMap components() {
        return components;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipAdder, TooltipFlag flag) {
    }

    /**
     * What the player looks at within reach, stepping along the look: the first block with a
     * shape, or the first fluid that the given mode stops at.
     */
    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid fluidMode) {
        Vec3 eye = player.getEyePosition();
        // Samples every 0.01 blocks for 5 blocks, where the game traces the ray exactly to the
        // player's reach; a hit lands on the first sample inside the block, not on its face.
        Vec3 step = player.getViewVector().scale(0.01);
        BlockPos previous = BlockPos.containing(eye.x(), eye.y(), eye.z());
        Vec3 point = eye;
        for (int i = 0; i < 500; i++) {
            point = point.add(step);
            BlockPos pos = BlockPos.containing(point.x(), point.y(), point.z());
            BlockState state = level.getBlockState(pos);
            FluidState fluid = state.getFluidState();
            // WATER stops at any fluid here, where the game's WATER mode stops only at water.
            boolean fluidHit = !fluid.isEmpty() && (fluidMode == ClipContext.Fluid.WATER || fluidMode == ClipContext.Fluid.SOURCE_ONLY && fluid.isSource());
            if (fluidHit || !state.getShape(level, pos).toAabbs().isEmpty()) {
                return new BlockHitResult(point, faceEntered(previous, pos), pos, false);
            }
            previous = pos;
        }
        return BlockHitResult.miss(point, Direction.UP, BlockPos.containing(point.x(), point.y(), point.z()));
    }

    private static Direction faceEntered(BlockPos from, BlockPos to) {
        for (Direction direction : Direction.values()) {
            if (to.relative(direction).equals(from)) {
                return direction;
            }
        }
        // Also UP where the blocks share no face, as when a step crosses an edge.
        return Direction.UP;
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private boolean blockDescriptionPrefix;
        private int maxDamage;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            this.blockDescriptionPrefix = true;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
