// Stand-in for Minecraft's Player: hands, inventory, sneaking, creative mode and what it drops.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
    public boolean creative;
    public final List<ItemStack> dropped = new ArrayList<>();
    public InteractionHand swingingArm;
    private final Inventory inventory = new Inventory();
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private boolean shiftKeyDown;

    public Player(Level level) {
        super(level);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSecondaryUseActive() {
        return shiftKeyDown;
    }

    public boolean isCreative() {
        return creative;
    }

    public Vec3 getEyePosition() {
        // Fixed 1.62 above the feet even while sneaking, where the game lowers the eyes when
        // crouching.
        return position().add(new Vec3(0, 1.62, 0));
    }

    public boolean isUnderWater() {
        return level().getFluidState(BlockPos.containing(getEyePosition().x(), getEyePosition().y(), getEyePosition().z())).is(Fluids.WATER);
    }

    public void swing(InteractionHand hand, SwingAnimation animation, boolean fromServer) {
        this.swingingArm = hand;
    }

    /**
     * Only records the stack, where the game spawns an item entity in the level.
     */
    public void drop(ItemStack stack, boolean includeThrower, Prediction prediction) {
        dropped.add(stack);
    }
}
