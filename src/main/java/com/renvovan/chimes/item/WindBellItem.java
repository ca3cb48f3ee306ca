/*
 * Item for the glass wind bell block that also lets a player wash dye off a colored bell. Both use
 * paths call washOffDye: a plain use always, useOn only when the spot beyond the clicked face
 * already holds a bell or can't hold one, so ordinary placement goes ahead untouched. Washing
 * needs a color component on the stack and water under the crosshair, either a water fluid or a
 * water cauldron with air above; it trades one colored bell for a plain one and lowers the
 * cauldron. The tooltip lists stored colors as translated lines.
 */
package com.renvovan.chimes.item;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.block.WindBellBlock;
import com.renvovan.chimes.component.ChimesComponents;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Prediction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.WaterFluid;
import net.minecraft.world.phys.BlockHitResult;

public class WindBellItem extends BlockItem {
    public WindBellItem(WindBellBlock block, Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The wash runs first and super.use still runs afterwards, whether or not a bell was
        // washed.
        washOffDye(level, player, hand);

        return super.use(level, player, hand);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // The position one step out from the clicked face is the spot a placement would fill.
        BlockState blockState = context.getLevel().getBlockState(context.getClickedPos().relative(context.getClickedFace()));
        if (blockState.is(ChimesBlocks.GLASS_WIND_BELL)
                || !ChimesBlocks.GLASS_WIND_BELL.defaultBlockState().canSurvive(context.getLevel(),
                        (context.getClickedPos().relative(context.getClickedFace())))) {

            washOffDye(context.getLevel(), context.getPlayer(), context.getHand());
        }

        return super.useOn(context);
    }

    public void washOffDye(Level level, Player player, InteractionHand hand) {
        // The ray stops at any water, source or flowing, so the hit can be a water block or a
        // cauldron.
        BlockHitResult hitResult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.WATER);
        BlockPos blockpos = hitResult.getBlockPos();
        ItemStack itemStack = player.getItemInHand(hand);
        BlockState blockState = level.getBlockState(blockpos);
        FluidState fluidState = level.getFluidState(blockpos);

        // Either color alone marks a bell as dyed; an undyed stack never washes.
        if ((itemStack.has(ChimesComponents.GLASS_BELL_BASE_COLOR) || itemStack.has(ChimesComponents.GLASS_BELL_TAG_COLOR))
                &&
                (fluidState.getType() instanceof WaterFluid
                        || (blockState.is(Blocks.WATER_CAULDRON) && level.getBlockState(blockpos.above()).isAir()))) {

            player.swing(hand, SwingAnimation.DEFAULT,false);
            // One bell leaves the stack: if it was the last, the plain bell goes straight into the
            // hand, otherwise it goes to the inventory, or is dropped at the player when that is
            // full.
            itemStack.shrink(1);
            // This sound uses a second ray that only stops at water sources, so its position can
            // differ from hitResult when aiming at flowing water.
            player.level().playSound(null,
                    getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY).getBlockPos(),
                    SoundEvents.GENERIC_SPLASH, SoundSource.BLOCKS, 0.5f, 2.0f);
            if (player.getItemInHand(hand).getCount() == 0) {
                player.setItemInHand(hand, new ItemStack(ChimesBlocks.GLASSBELLSITEM, 1));
            } else {
                if (!player.getInventory().add(new ItemStack(ChimesBlocks.GLASSBELLSITEM, 1))) {
                    player.drop(new ItemStack(ChimesBlocks.GLASSBELLSITEM, 1), false,
                            Prediction.SERVER_ONLY);
                }
            }
            // Ten splash particles appear only with air above the water and the player's head out
            // of it, scattered within 0.25 of the hit in X and Z; over a cauldron at y 64 they
            // start at y 65, its top, otherwise at the hit point's height.
            if(level.getBlockState(blockpos.above()).isAir()&&!player.isUnderWater()){
                for (int i = 0; i < 10; i++) {
                    level.addParticle(ParticleTypes.SPLASH, 
                        hitResult.getLocation().get(Direction.Axis.X)+(Math.random()*0.5)-0.25,
                        level.getBlockState(blockpos).is(Blocks.WATER_CAULDRON) ? getPlayerPOVHitResult(level, player, ClipContext.Fluid.WATER).getBlockPos().getY() +1: getPlayerPOVHitResult(level, player, ClipContext.Fluid.WATER).getLocation().get(Direction.Axis.Y)
                        , getPlayerPOVHitResult(level, player, ClipContext.Fluid.WATER).getLocation().get(Direction.Axis.Z)+(Math.random()*0.5)-0.25, 
                        0,
                        0.1, 
                        0);
                }

            }
            // Creative players leave the cauldron full.
            if (level.getBlockState(blockpos).is(Blocks.WATER_CAULDRON) && !player.isCreative()) {
                // Level 3 becomes 2 and 2 becomes 1, while level 1 turns into an empty cauldron
                // instead of a level-0 state.
                if (level.getBlockState(blockpos).getValue(BlockStateProperties.LEVEL_CAULDRON) > 1) {
                    level.setBlock(blockpos, level.getBlockState(blockpos).setValue(BlockStateProperties.LEVEL_CAULDRON, level.getBlockState(blockpos).getValue(BlockStateProperties.LEVEL_CAULDRON) - 1), 3);
                } else {
                    level.setBlock(blockpos, Blocks.CAULDRON.defaultBlockState(), 35);
                }
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext context, TooltipDisplay tooltipDisplay,
            Consumer<Component> tooltipAdder, TooltipFlag flag) {
      super.appendHoverText(itemStack, context, tooltipDisplay, tooltipAdder, flag);
      // A stack with no color gets one generic line; otherwise each present color builds a key
      // from its value, so a base of red reads block.glass_wind_bell.red.base.
      if(!itemStack.getComponents().has(ChimesComponents.GLASS_BELL_BASE_COLOR)&&!itemStack.getComponents().has(ChimesComponents.GLASS_BELL_TAG_COLOR)){
        tooltipAdder.accept(Component.translatable("Customizable").withStyle(ChatFormatting.GRAY));
      }else{
        if(itemStack.getComponents().has(ChimesComponents.GLASS_BELL_BASE_COLOR)){
            tooltipAdder.accept(Component.translatable("block.glass_wind_bell."+itemStack.getComponents().get(ChimesComponents.GLASS_BELL_BASE_COLOR)+".base")
              .withStyle(ChatFormatting.GRAY));
        }
        if(itemStack.getComponents().has(ChimesComponents.GLASS_BELL_TAG_COLOR)){tooltipAdder.accept(Component.translatable("block.glass_wind_bell."+itemStack.getComponents().get(ChimesComponents.GLASS_BELL_TAG_COLOR)+".tag")
              .withStyle(ChatFormatting.GRAY));}
      }

  }
}
