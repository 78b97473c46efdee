/*
 * Decodes Packaged Auto pattern items for AE2 so that recipe-type patterns of craftable multiblock
 * recipes become PMBRecipeCraftingPatternDetails. Every other item falls through to the original
 * decoder.
 */
package me.ixmetec.packagedmultiblock.mixin;

import appeng.api.crafting.IPatternDetails;

import me.ixmetec.packagedmultiblock.integration.appeng.PMBRecipeCraftingPatternDetails;
import me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeType;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.api.PatternType;
import thelm.packagedauto.component.PackagedAutoDataComponents;
import thelm.packagedauto.util.MiscHelper;

@Mixin(targets = "thelm.packagedauto.integration.appeng.recipe.PackagePatternDetailsDecoder", remap = false)
public abstract class PackagePatternDetailsDecoderMultiBlockMixin {
    @Inject(method = "decodePattern(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/level/Level;)Lappeng/api/crafting/IPatternDetails;", at = @At("HEAD"), cancellable = true, remap = false)
    private void packagedmultiblock$decodeRecipeAsPmbPackage(ItemStack what, Level level, CallbackInfoReturnable<IPatternDetails> cir) {
        // The item must pass the package check and carry an explicit RECIPE pattern type. A
        // missing pattern-type component falls through before its value is compared.
        if (!MiscHelper.INSTANCE.isPackage(what)
            || !what.has(PackagedAutoDataComponents.PATTERN_TYPE)
            || what.get(PackagedAutoDataComponents.PATTERN_TYPE) != PatternType.RECIPE) {
            return;
        }
        IPackageRecipeInfo recipe = what.get(PackagedAutoDataComponents.RECIPE);
        // Null, non-craftable or non-multiblock recipes leave the return value unset, so the
        // original decoding runs.
        if (recipe != null && recipe.isCraftable() && MultiBlockPackageRecipeType.NAME.equals(recipe.getRecipeType().getName())) {
            cir.setReturnValue(new PMBRecipeCraftingPatternDetails(recipe, level));
        }
    }
}
