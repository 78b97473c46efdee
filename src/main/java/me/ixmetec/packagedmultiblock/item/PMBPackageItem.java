/*
 * A package item that carries a Packaged Auto recipe, a pattern index and, optionally, a
 * multiblock id as data components. Its name and tooltip use a display stack, taken from an
 * explicit display component or else from the recipe's first real output. Using it while sneaking
 * on the server unpacks one package into the recipe's inputs. The inputs go into the player's
 * inventory, and whatever does not fit is dropped at the player's feet.
 */
package me.ixmetec.packagedmultiblock.item;

import java.util.List;

import me.ixmetec.packagedmultiblock.client.PMBTranslationKey;
import me.ixmetec.packagedmultiblock.init.PMBDataComponents;
import me.ixmetec.packagedmultiblock.init.PMBItems;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.component.PackagedAutoDataComponents;
import thelm.packagedauto.util.MiscHelper;

public class PMBPackageItem extends Item {
    public PMBPackageItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * A null recipe gives a bare package with no components; the multiblock id is only attached
     * together with a recipe.
     */
    public static ItemStack makePackage(IPackageRecipeInfo recipe, int packageIndex, ResourceLocation multiblockId) {
        ItemStack stack = new ItemStack(PMBItems.PACKAGE.get());
        if (recipe != null) {
            stack.set(PackagedAutoDataComponents.RECIPE, recipe);
            stack.set(PackagedAutoDataComponents.PACKAGE_INDEX, packageIndex);
            if (multiblockId != null) {
                stack.set(PMBDataComponents.MULTIBLOCK_ID.get(), multiblockId);
            }
        }
        return stack;
    }

    /**
     * A non-empty display component takes priority, then the recipe; a stack with neither returns
     * EMPTY.
     */
    public static ItemStack getDisplayStack(ItemStack stack) {
        PMBDataComponents.DisplayStack display = stack.get(PMBDataComponents.DISPLAY_STACK.get());
        if (display != null && !display.stack().isEmpty()) {
            return display.stack();
        }
        IPackageRecipeInfo recipe = stack.get(PackagedAutoDataComponents.RECIPE);
        return recipe == null ? ItemStack.EMPTY : findDisplayStack(recipe);
    }

    /**
     * Skips empty outputs and outputs that are this package item, so outputs of [empty, package,
     * ingot] display the ingot.
     */
    private static ItemStack findDisplayStack(IPackageRecipeInfo recipe) {
        for (ItemStack output : recipe.getOutputs()) {
            if (!output.isEmpty() && !output.is(PMBItems.PACKAGE.get())) {
                return output;
            }
        }
        return ItemStack.EMPTY;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide && player.isShiftKeyDown()) {
            // The copy is changed and returned through the result holder, so the held stack is
            // replaced rather than edited in place. split(1) takes one package off the copy: a
            // held count of 4 becomes 3, and 1 is unpacked.
            ItemStack stack = player.getItemInHand(hand).copy();
            ItemStack stackToUnpack = stack.split(1);
            if (tryUnpack(level, player, stackToUnpack)) {
                // If unpacking fails, the changed copy is discarded and the default result leaves
                // the held stack as it was.
                return InteractionResultHolder.success(stack);
            }
        }
        return super.use(level, player, hand);
    }

    private static boolean tryUnpack(Level level, Player player, ItemStack stack) {
        // Besides being this item, the stack must pass Packaged Auto's own package check.
        if (stack.isEmpty() || !stack.is(PMBItems.PACKAGE.get()) || !MiscHelper.INSTANCE.isPackage(stack)) {
            return false;
        }
        IPackageRecipeInfo recipe = stack.get(PackagedAutoDataComponents.RECIPE);
        Integer index = stack.get(PackagedAutoDataComponents.PACKAGE_INDEX);
        // The index is only validated here; the inputs handed out come from the recipe's full
        // input list.
        if (recipe == null || index == null || !recipe.validPatternIndex(index)) {
            return false;
        }
        for (ItemStack input : recipe.getInputs()) {
            // Each input is copied, so the recipe's own stacks are not emptied when the inventory
            // takes them.
            giveToInventoryOrDrop(level, player, input.copy());
        }
        return true;
    }

    private static void giveToInventoryOrDrop(Level level, Player player, ItemStack stack) {
        if (stack.isEmpty()) {
            return;
        }
        // Inventory.add shrinks the stack by what it stored, so whatever is left is the overflow.
        player.getInventory().add(stack);
        if (stack.isEmpty()) {
            return;
        }
        // The overflow is dropped at the player's position with the player set as thrower. The
        // entity gets a copy, so the local stack is then zeroed.
        ItemEntity item = new ItemEntity(level, player.getX(), player.getY(), player.getZ(), stack.copy());
        item.setThrower(player);
        level.addFreshEntity(item);
        stack.setCount(0);
    }

    @Override
    public Component getName(ItemStack stack) {
        ItemStack display = getDisplayStack(stack);
        if (!display.isEmpty()) {
            // Names the package after the display stack's hover name through a translated pattern;
            // with no display stack the default item name is used.
            return Component.translatable(PMBTranslationKey.Item.PACKAGE_NAMED.key(), display.getHoverName());
        }
        return super.getName(stack);
    }

    @Override
    public void appendHoverText(
        ItemStack stack,
        TooltipContext context,
        List<Component> tooltip,
        TooltipFlag flag) {
        ItemStack display = getDisplayStack(stack);
        if (!display.isEmpty()) {
            // This gold line comes before the default tooltip lines.
            tooltip.add(Component.translatable(PMBTranslationKey.Tooltip.PACKAGE_DISPLAY.key(), display.getHoverName())
                .withStyle(ChatFormatting.GOLD));
        }
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
