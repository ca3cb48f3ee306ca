// The host's part and no more: the stand-in loader boots the mod through its mod class, a player
// hangs an iron chime under a block and right-clicks it. It prints the mod's registered ids and
// the sound the chime played.
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

public class ChimesExample {
    public static void main(String[] args) {
        // Loading constructs the mod class, which attaches and fills every deferred register, so
        // the lookups below find the chimes entries.
        ModLoader.load();
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            for (Identifier id : registry.keySet()) {
                // Only ids in the mod's own namespace are printed; vanilla entries are skipped.
                if (id.getNamespace().equals("chimes")) {
                    System.out.println("registered " + registry.key().location().getPath() + " " + id);
                }
            }
        }

        Level level = new Level(false);
        BlockPos ceiling = new BlockPos(0, 70, 0);
        level.setBlock(ceiling, Blocks.STONE.defaultBlockState(), 3);
        Player player = new Player(level);
        player.setPos(0.5, 67, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("chimes:iron_chimes"))));
        // Clicking the underside of the stone at y=70 puts the upper half at y=69, and setPlacedBy
        // then puts the lower half at y=68.
        ServerPlayerGameMode.useItemOn(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 70, 0.5), Direction.DOWN, ceiling, false));
        System.out.println("placed " + level.getBlockState(ceiling.below()) + " over " + level.getBlockState(ceiling.below(2)));

        // Clicking the placed upper half rings it, and the sound lands in level.sounds.
        ServerPlayerGameMode.useItemOn(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 69.5, 0.5), Direction.NORTH, ceiling.below(), false));
        level.sounds.forEach(sound -> System.out.println("played " + sound.sound().location()));
    }
}
