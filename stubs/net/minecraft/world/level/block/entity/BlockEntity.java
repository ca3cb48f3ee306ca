// Stand-in for Minecraft's BlockEntity. Like the game's, it keeps the components of the stack it
// was placed from, so collectComponents() gives them back.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private BlockState blockState;
    private Level level;
    private DataComponentMap components = DataComponentMap.EMPTY;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        if (type == null || !type.isValid(state)) {
            throw new IllegalStateException("Invalid block entity type for " + state);
        }
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setBlockState(BlockState state) {
        this.blockState = state;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Keeps the stack's whole component map; the game lets the block entity take in the components
     * it knows and stores only the rest.
     */
    public void applyComponentsFromItemStack(ItemStack stack) {
        this.components = stack.getComponents();
    }

    public DataComponentMap collectComponents() {
        return components;
    }
}
