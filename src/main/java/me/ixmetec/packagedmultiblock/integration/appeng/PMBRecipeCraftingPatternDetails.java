/*
 * Adapts a PackagedAuto recipe into an AE2 crafting pattern whose single output is this mod's
 * package item instead of the parent's outputs. The package is built once in the constructor,
 * tagged with the recipe's multiblock id when one resolves. That one stack is then reused by
 * getOutputs, getOutputPackage and equality.
 */
package me.ixmetec.packagedmultiblock.integration.appeng;

import appeng.api.stacks.GenericStack;

import java.util.List;
import java.util.Objects;

import me.ixmetec.packagedmultiblock.blockentity.MultiBlockPackagerBlockEntity;
import me.ixmetec.packagedmultiblock.item.PMBPackageItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import thelm.packagedauto.api.IPackagePattern;
import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.integration.appeng.recipe.RecipeCraftingPatternDetails;

public class PMBRecipeCraftingPatternDetails extends RecipeCraftingPatternDetails {
    private final ItemStack pmbOutput;
    private final List<GenericStack> pmbOutputs;

    public PMBRecipeCraftingPatternDetails(
            IPackageRecipeInfo recipe,
            Level level) {
        super(recipe, level.registryAccess());
        ResourceLocation multiblockId = MultiBlockPackagerBlockEntity.resolveMultiblockId(level, recipe).orElse(null);
        // When no multiblock id resolves, null is passed and the package is made without one.
        this.pmbOutput = PMBPackageItem.makePackage(recipe, 0, multiblockId);
        this.pmbOutputs = List.of(GenericStack.fromItemStack(pmbOutput));
    }

    @Override
    public List<GenericStack> getOutputs() {
        // Returns the same one-element list on every call, so AE2 sees exactly one output stack.
        return pmbOutputs;
    }

    public List<ItemStack> getPackageInputs() {
        // Each pattern's output becomes one input package, in the recipe's pattern order.
        return recipe.getPatterns().stream()
                .map(IPackagePattern::getOutput)
                .toList();
    }

    public ItemStack getOutputPackage() {
        // Returns a copy, so callers can change it without altering the cached output.
        return pmbOutput.copy();
    }

    @Override
    public boolean equals(Object obj) {
        // Only the recipe and the package outputs decide equality, with GenericStack comparing the
        // outputs; hashCode mixes in the class alongside the same two values.
        return obj instanceof PMBRecipeCraftingPatternDetails other
                && recipe.equals(other.recipe)
                && pmbOutputs.equals(other.pmbOutputs);
    }

    @Override
    public int hashCode() {
        return Objects.hash(PMBRecipeCraftingPatternDetails.class, recipe, pmbOutputs);
    }
}
