/*
 * Defines the single multiblock package recipe type, with 81 input slots (0 to 80) and one result
 * slot (81). Codec accessors and recipe generation delegate to `MultiBlockPackageRecipeInfo`.
 * `getRecipeTransferMap` turns a recipe viewer layout into a slot-to-stack map: it merges
 * identical ingredients, places them in input slots in order of first appearance, and puts a
 * single copy of the first output in the result slot.
 */
package me.ixmetec.packagedmultiblock.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntRBTreeSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import me.ixmetec.packagedmultiblock.client.PMBTranslationKey;
import me.ixmetec.packagedmultiblock.init.PMBBlocks;

import net.minecraft.core.Vec3i;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.api.IPackageRecipeType;
import thelm.packagedauto.api.IRecipeSlotViewWrapper;
import thelm.packagedauto.api.IRecipeSlotsViewWrapper;
import thelm.packagedauto.util.MiscHelper;

public final class MultiBlockPackageRecipeType implements IPackageRecipeType {
    public static final MultiBlockPackageRecipeType INSTANCE = new MultiBlockPackageRecipeType();
    public static final ResourceLocation NAME = ResourceLocation.fromNamespaceAndPath("packagedmultiblock", "multiblock");

    public static final int INPUT_SLOT_COUNT = 81;
    /**
     * The result slot index equals the input count, so it sits directly after the last input slot.
     */
    public static final int RESULT_SLOT = INPUT_SLOT_COUNT;
    public static final int RESULT_SLOT_COUNT = 1;
    public static final IntSet SLOTS = new IntRBTreeSet();

    private MultiBlockPackageRecipeType() {
    }

    static {
        // Fills the sorted set with 0 through 81 inclusive, so every input slot and the result
        // slot are enabled.
        IntStream.range(0, INPUT_SLOT_COUNT + RESULT_SLOT_COUNT).forEachOrdered(SLOTS::add);
    }

    @Override
    public ResourceLocation getName() {
        return NAME;
    }

    @Override
    public MutableComponent getDisplayName() {
        return Component.translatable(PMBTranslationKey.Recipe.MULTIBLOCK.key());
    }

    @Override
    public MutableComponent getShortDisplayName() {
        return Component.translatable(PMBTranslationKey.Recipe.MULTIBLOCK_SHORT.key());
    }

    @Override
    public MapCodec<? extends IPackageRecipeInfo> getRecipeInfoMapCodec() {
        return MultiBlockPackageRecipeInfo.MAP_CODEC;
    }

    @Override
    public Codec<? extends IPackageRecipeInfo> getRecipeInfoCodec() {
        return MultiBlockPackageRecipeInfo.CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, ? extends IPackageRecipeInfo> getRecipeInfoStreamCodec() {
        return MultiBlockPackageRecipeInfo.STREAM_CODEC;
    }

    @Override
    public IPackageRecipeInfo generateRecipeInfoFromStacks(List<ItemStack> inputs, List<ItemStack> outputs, Level level) {
        return new MultiBlockPackageRecipeInfo(inputs, outputs);
    }

    @Override
    public IntSet getEnabledSlots() {
        return SLOTS;
    }

    @Override
    public boolean canSetOutput() {
        return true;
    }

    @Override
    public boolean hasMachine() {
        return false;
    }

    @Override
    public boolean hasCraftingRemainingItem() {
        return false;
    }

    @Override
    public List<ResourceLocation> getJEICategories() {
        return List.of();
    }

    @Override
    public Int2ObjectMap<ItemStack> getRecipeTransferMap(IRecipeSlotsViewWrapper recipeLayoutWrapper) {
        var map = new Int2ObjectOpenHashMap<ItemStack>();
        List<ItemStack> inputs = new ArrayList<>();
        List<ItemStack> outputs = new ArrayList<>();
        for(var slotView : recipeLayoutWrapper.getRecipeSlotViews()) {
            var stack = getFirstIngredientStack(slotView);
            if(stack.isEmpty()) {
                continue;
            }
            if(slotView.isInput()) {
                addOrMerge(inputs, stack);
            } else if(slotView.isOutput()) {
                addOrMerge(outputs, stack);
            }
        }
        // Distinct inputs beyond the 81st get no slot and are dropped from the map.
        for(int i = 0; i < inputs.size() && i < INPUT_SLOT_COUNT; ++i) {
            map.put(i, inputs.get(i));
        }
        if(!outputs.isEmpty()) {
            // Only the first output is kept, and its count is forced to 1 whatever the viewer
            // showed.
            map.put(RESULT_SLOT, copyOne(outputs.getFirst()));
        }
        return map;
    }

    private static void addOrMerge(List<ItemStack> stacks, ItemStack stack) {
        // Stored entries are mutated later when duplicates merge, so the list holds its own copy
        // rather than the passed stack.
        var copy = stack.copy();
        for(var existing : stacks) {
            // Stacks match only when both item and components are equal, so the same item with
            // different components gets its own entry.
            if(ItemStack.isSameItemSameComponents(existing, copy)) {
                existing.setCount(saturatedAdd(existing.getCount(), copy.getCount()));
                return;
            }
        }
        stacks.add(copy);
    }

    private static ItemStack copyOne(ItemStack stack) {
        var copy = stack.copy();
        copy.setCount(1);
        return copy;
    }

    private static int saturatedAdd(int left, int right) {
        long result = (long)left + right;
        // Summing in `long` avoids wrapping to a negative count. For example, `Integer.MAX_VALUE +
        // 5` clamps to `Integer.MAX_VALUE`.
        return result > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int)result;
    }

    private static ItemStack getFirstIngredientStack(IRecipeSlotViewWrapper slotView) {
        // Returns the first non-empty candidate among all ingredients the view cycles through. It
        // falls back to the currently displayed ingredient only when none of them gives a stack.
        for(var ingredient : slotView.getAllIngredients()) {
            var stack = toStack(ingredient);
            if(!stack.isEmpty()) {
                return stack;
            }
        }
        return toStack(slotView.getDisplayedIngredient().orElse(null));
    }

    private static ItemStack toStack(Object ingredient) {
        // Non-`ItemStack` ingredients are passed to `MiscHelper`'s volume package conversion. Any
        // empty result is normalised to `ItemStack.EMPTY`, and non-empty results are copied so
        // callers can change counts freely.
        var stack = ingredient instanceof ItemStack item ? item : MiscHelper.INSTANCE.tryMakeVolumePackage(ingredient);
        return stack.isEmpty() ? ItemStack.EMPTY : stack.copy();
    }

    @Override
    public Object getRepresentation() {
        return PMBBlocks.MULTIBLOCK_PACKAGER_ITEM.get().getDefaultInstance();
    }

    public static final Vec3i COLOR = new Vec3i(112, 112, 150);
    public static final Vec3i COLOR_OUTPUT = new Vec3i(128, 224, 128);
    public static final Vec3i COLOR_DISABLED = new Vec3i(64, 64, 64);

    @Override
    public Vec3i getSlotColor(int slot) {
        // The result slot is tested first because it is also in `SLOTS` and would otherwise get
        // the input colour.
        if(slot == RESULT_SLOT) {
            return COLOR_OUTPUT;
        }
        // Any index outside 0 to 81, such as a negative one, gets the disabled colour.
        if(!SLOTS.contains(slot)) {
            return COLOR_DISABLED;
        }
        return COLOR;
    }
}
