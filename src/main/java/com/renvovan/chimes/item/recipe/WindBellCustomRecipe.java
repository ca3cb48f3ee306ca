/*
 * A shaped crafting recipe that dyes a wind bell laid in a single column with one or two dyes,
 * writing each dye's colour into the bell's base or tag colour component. The map and stream
 * codecs carry the pattern, book info, two dye ingredients and result template. matches checks the
 * layout, assemble copies the bell and picks the component by slot position, and display builds
 * the recipe-book view from the stored pattern and result.
 */
package com.renvovan.chimes.item.recipe;

import com.renvovan.chimes.block.ChimesBlocks;
import com.renvovan.chimes.component.ChimesComponents;
import com.renvovan.chimes.item.WindBellItem;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.Level;

public class WindBellCustomRecipe extends ShapedRecipe {
	/**
	 * Reads the shaped pattern and book info fields inline, then the baseDye, tagDye and result
	 * fields, in the constructor's argument order.
	 */
	public static final MapCodec<WindBellCustomRecipe> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
						ShapedRecipePattern.MAP_CODEC.forGetter(recipe -> recipe.pattern),
						CraftingBookInfo.MAP_CODEC.forGetter(recipe -> recipe.bookInfo),
						Ingredient.CODEC.fieldOf("baseDye").forGetter(o -> o.baseDye),
						Ingredient.CODEC.fieldOf("tagDye").forGetter(o -> o.tagDye),
						ItemStackTemplate.CODEC.fieldOf("result").forGetter(o -> o.result))
				.apply(i, WindBellCustomRecipe::new));
	/**
	 * Assigned in the static block at the end of the class, after STREAM_CODEC has been
	 * initialised.
	 */
	public static final RecipeSerializer<WindBellCustomRecipe> SERIALIZER;

	/**
	 * Both dye ingredients are round-tripped through the two codecs.
	 */
	private final Ingredient baseDye;
	private final Ingredient tagDye;
	private final ItemStackTemplate result;
	private final ShapedRecipePattern pattern;
	protected final CraftingRecipe.CraftingBookInfo bookInfo;

	public WindBellCustomRecipe(ShapedRecipePattern pattern, CraftingBookInfo bookInfo, Ingredient baseDye, Ingredient tagDye, ItemStackTemplate result) {
		// The arguments are also kept in this class's own fields, which the codec getters and
		// display read.
		super(new Recipe.CommonInfo(true), bookInfo, pattern, result);
		this.pattern = pattern;
		this.bookInfo = bookInfo;
		this.baseDye = baseDye;
		this.tagDye = tagDye;
		this.result = result;
	}

	/* A single column holding one wind bell with one or two dyes; with three slots the bell must sit in the middle. */
	@Override
	public boolean matches(CraftingInput input, Level level) {
		int bell = 0;
		int dye = 0;
		int size = input.size();
		boolean bellInPlace = false;
		// A grid wider than one column never matches, whatever it holds.
		boolean isSingleColumn = input.width() == 1;
		for (int i = 0; i < size; ++i) {
			ItemStack itemstack = input.getItem(i);
			if (!itemstack.isEmpty()) {
				if (itemstack.getItem() instanceof WindBellItem) bell++;
				else if (itemstack.getItem() instanceof DyeItem) dye++;
				else return false;
				// Runs after each counted item, so a later extra dye or bell is caught by the
				// final bell check but not by bellInPlace.
				if ((dye == 1 || dye == 2) && bell == 1) {
					// With the column dye, bell, dye, the check passes at slot 1 once one bell and
					// one dye are counted. With bell, dye, dye it never passes, because slot 1
					// holds a dye.
					if (size == 3) {
						// With three slots the bell must be in the middle slot for bellInPlace to become
						// true.
						if (input.getItem(1).getItem() instanceof WindBellItem) {
							bellInPlace = true;
						}
					}
					// With two slots, the bell and one dye in either order are enough.
					if (size == 2) {
						bellInPlace = true;
					}
				}
			}
		}
		return bellInPlace && isSingleColumn && bell == 1;
	}

	@Override
	public ItemStack assemble(CraftingInput craftingInput) {
		// Stays EMPTY, and so yields no item, unless a stack of the glass bells item is found.
		ItemStack resultItem = ItemStack.EMPTY;
		int i = 0;
		while (i < craftingInput.size()) {
			ItemStack itemstack = craftingInput.getItem(i);
			if (itemstack.is(ChimesBlocks.GLASSBELLSITEM)) {
				// A copy is taken so the stack in the grid is left untouched; its count is forced
				// to 1.
				resultItem = itemstack.copy();
				resultItem.setCount(1);
				if (craftingInput.size() == 3) {
					// In a three-slot column, the dye in the top slot becomes the base colour and
					// the bottom dye the tag colour; the method returns at once.
					resultItem.set(ChimesComponents.GLASS_BELL_BASE_COLOR, craftingInput.getItem(0).getItem().components().get(DataComponents.DYE).toString());
					resultItem.set(ChimesComponents.GLASS_BELL_TAG_COLOR, craftingInput.getItem(2).getItem().components().get(DataComponents.DYE).toString());
					return resultItem;
				}
				else if (craftingInput.size() == 2) {
					// A bell in the lower slot means the dye sits on top and sets the base colour.
					// A bell on top means the dye below sets the tag colour.
					boolean bellBelow = craftingInput.getItem(1).getItem() instanceof WindBellItem;
					resultItem.set(bellBelow ? ChimesComponents.GLASS_BELL_BASE_COLOR : ChimesComponents.GLASS_BELL_TAG_COLOR,
							bellBelow ? craftingInput.getItem(0).getItem().components().get(DataComponents.DYE).toString()
									: craftingInput.getItem(1).getItem().components().get(DataComponents.DYE).toString());
				}
			}
			++i;
		}

		return resultItem;
	}

	/**
	 * Empty pattern cells are shown as empty slots, the result comes from the stored template, and
	 * a crafting table is shown as the station.
	 */
	public List<RecipeDisplay> display() {
		return List.of(
				new ShapedCraftingRecipeDisplay(
						this.pattern.width(),
						this.pattern.height(),
						this.pattern.ingredients().stream().map(e -> e.map(Ingredient::display).orElse(SlotDisplay.Empty.INSTANCE)).toList(),
						new SlotDisplay.ItemStackSlotDisplay(this.result),
						new SlotDisplay.ItemSlotDisplay(Items.CRAFTING_TABLE)
				)
		);
	}

	@Override
	public boolean isSpecial() {
		return false;
	}

	@Override
	public RecipeType<CraftingRecipe> getType() {
		return super.getType();
	}

	@Override
	public RecipeSerializer<ShapedRecipe> getSerializer() {
		// Returns ChimesBlocks.GLASS_WIND_BELL_CUSTOM rather than this class's SERIALIZER field.
		return ChimesBlocks.GLASS_WIND_BELL_CUSTOM;
	}

	/**
	 * Sends the same five values in constructor order; the dye ingredients use Ingredient's
	 * contents stream codec.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, WindBellCustomRecipe> STREAM_CODEC = StreamCodec.composite(
					ShapedRecipePattern.STREAM_CODEC,
					o -> o.pattern,
					CraftingRecipe.CraftingBookInfo.STREAM_CODEC,
					o -> o.bookInfo,
					Ingredient.CONTENTS_STREAM_CODEC,
					o -> o.baseDye,
					Ingredient.CONTENTS_STREAM_CODEC,
					o -> o.tagDye,
					ItemStackTemplate.STREAM_CODEC,
					o -> o.result,
					WindBellCustomRecipe::new
	);

	static {
		// Runs after both codecs above are initialised, since static initialisers run in textual
		// order.
		SERIALIZER = new RecipeSerializer<>(MAP_CODEC, STREAM_CODEC);
	}
}
