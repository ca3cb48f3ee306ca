// Stand-in for Minecraft's vanilla blocks: the few the mod and the stand-in's jobs touch.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = register("air", new Block(properties("air").replaceable()));
    public static final Block STONE = register("stone", new Block(properties("stone")));
    /**
     * A plain block reporting a water source; the game's water has a level property and flowing
     * states.
     */
    public static final Block WATER = register("water", new Block(properties("water").replaceable()) {
        @Override
        protected FluidState getFluidState(BlockState state) {
            return Fluids.WATER.getSource(false);
        }
    });
    /**
     * Gets a full-cube shape by default here; the game's cauldron is hollow.
     */
    public static final Block CAULDRON = register("cauldron", new Block(properties("cauldron")));
    public static final Block WATER_CAULDRON = register("water_cauldron", new Block(properties("water_cauldron")) {
        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            builder.add(BlockStateProperties.LEVEL_CAULDRON);
        }
    });

    private static BlockBehaviour.Properties properties(String name) {
        return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name)));
    }

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace(name), block);
    }
}
