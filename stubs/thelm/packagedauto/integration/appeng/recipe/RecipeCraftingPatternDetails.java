// Stand-in for PackagedAuto.
package thelm.packagedauto.integration.appeng.recipe;

import appeng.api.crafting.IPatternDetails;
import appeng.api.stacks.GenericStack;
import java.util.List;
import net.minecraft.core.HolderLookup;
import thelm.packagedauto.api.IPackageRecipeInfo;

public class RecipeCraftingPatternDetails implements IPatternDetails {
	public final IPackageRecipeInfo recipe;

	public RecipeCraftingPatternDetails(IPackageRecipeInfo recipe, HolderLookup.Provider registries) { this.recipe = recipe; }

	@Override public List<GenericStack> getOutputs() { return recipe.getOutputs().stream().map(GenericStack::fromItemStack).toList(); }
}
