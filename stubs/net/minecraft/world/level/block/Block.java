// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        createBlockStateDefinition(builder);
        // Each property starts at its first possible value.
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        builder.getProperties().forEach(property -> values.put(property, property.getPossibleValues().get(0)));
        this.defaultState = new BlockState(this, values);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState();
    }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, Player placer, ItemStack stack) {
    }

    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    /** This block's default state with every property the other state shares copied over. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BlockState withPropertiesOf(BlockState other) {
        BlockState state = defaultBlockState();
        for (Property property : other.getProperties()) {
            if (state.hasProperty(property)) {
                state = state.setValue(property, other.getValue(property));
            }
        }
        return state;
    }

    @Override
    public Item asItem() {
        return Item.BY_BLOCK.get(this);
    }

    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return Shapes.box(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
    }

    /** Whether the block at pos is a full block, so something can hang from that face. */
    public static boolean canSupportCenter(LevelReader level, BlockPos pos, Direction face) {
        // The face is ignored and only a full cube counts; the game asks whether that face is
        // sturdy at its centre, which many partial blocks are.
        return level.getBlockState(pos).getShape(level, pos) == Shapes.block();
    }

    @Override
    public String toString() {
        return "Block{" + (properties.id() == null ? "?" : properties.id().location()) + "}";
    }
}
