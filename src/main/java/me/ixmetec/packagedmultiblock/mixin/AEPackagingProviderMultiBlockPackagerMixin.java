/*
 * Replaces the pattern list of the AE2 packaging provider when its recipe list holds at least one
 * multiblock recipe; otherwise the original method runs unchanged. Multiblock recipes offer only
 * packaging patterns. Other recipes still offer direct, packaging and unpackaging patterns as the
 * provider's flags allow. An inactive grid node offers no patterns.
 */
package me.ixmetec.packagedmultiblock.mixin;

import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.IManagedGridNode;

import java.util.ArrayList;
import java.util.List;

import me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import thelm.packagedauto.api.IPackagePattern;
import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.block.entity.PackagingProviderBlockEntity;
import thelm.packagedauto.integration.appeng.recipe.DirectCraftingPatternDetails;
import thelm.packagedauto.integration.appeng.recipe.PackageCraftingPatternDetails;
import thelm.packagedauto.integration.appeng.recipe.RecipeCraftingPatternDetails;

@Mixin(targets = "thelm.packagedauto.integration.appeng.blockentity.AEPackagingProviderBlockEntity", remap = false)
public abstract class AEPackagingProviderMultiBlockPackagerMixin extends PackagingProviderBlockEntity {
    /**
     * Needed because the mixin extends the packaging provider base class, which gives it access to
     * recipeList and the provide flags.
     */
    public AEPackagingProviderMultiBlockPackagerMixin(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Shadow(remap = false)
    public abstract IManagedGridNode getMainNode();

    @Inject(method = "getAvailablePatterns", at = @At("HEAD"), cancellable = true, remap = false)
    private void packagedmultiblock$getAvailablePatterns(CallbackInfoReturnable<List<IPatternDetails>> cir) {
        // A null recipe list counts as empty, which then returns without cancelling.
        List<IPackageRecipeInfo> recipes = recipeList == null ? List.of() : recipeList;
        // Returning without setting a value lets the target method run, so providers with no
        // multiblock recipe, or with no level, behave as before.
        if (getLevel() == null || recipes.stream().noneMatch(AEPackagingProviderMultiBlockPackagerMixin::isMultiblockRecipe)) {
            return;
        }
        // While the grid node is inactive, the result is an empty list instead of the original
        // method's output.
        if (!getMainNode().isActive()) {
            cir.setReturnValue(List.of());
            return;
        }
        RegistryAccess registries = getLevel().registryAccess();
        List<IPatternDetails> patterns = new ArrayList<>();
        for (IPackageRecipeInfo recipe : recipes) {
            if (recipe == null || !recipe.isValid()) {
                continue;
            }
            boolean multiblock = isMultiblockRecipe(recipe);
            // Direct and unpackaging patterns are withheld from multiblock recipes, so AE can only
            // request those recipes as packages.
            if (provideDirect && !multiblock) {
                patterns.add(new DirectCraftingPatternDetails(recipe, registries));
            }
            if (providePackaging) {
                // Patterns and extra patterns whose inputs are all null or empty are skipped.
                recipe.getPatterns().stream()
                    .filter(AEPackagingProviderMultiBlockPackagerMixin::hasPackageInputs)
                    .map(pattern -> new PackageCraftingPatternDetails(pattern, registries))
                    .forEach(patterns::add);
                recipe.getExtraPatterns().stream()
                    .filter(AEPackagingProviderMultiBlockPackagerMixin::hasPackageInputs)
                    .map(pattern -> new PackageCraftingPatternDetails(pattern, registries))
                    .forEach(patterns::add);
            }
            if (provideUnpackaging && !multiblock) {
                patterns.add(new RecipeCraftingPatternDetails(recipe, registries));
            }
        }
        // Setting the return value cancels the original method, so only this list is used.
        cir.setReturnValue(patterns);
    }

    private static boolean hasPackageInputs(IPackagePattern pattern) {
        return pattern != null && pattern.getInputs().stream().anyMatch(stack -> stack != null && !stack.isEmpty());
    }

    private static boolean isMultiblockRecipe(IPackageRecipeInfo recipe) {
        // The recipe type is matched by its name string rather than by the type instance.
        return recipe != null && MultiBlockPackageRecipeType.NAME.equals(recipe.getRecipeType().getName());
    }
}
