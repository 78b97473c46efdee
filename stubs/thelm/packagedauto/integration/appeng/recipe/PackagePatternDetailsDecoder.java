// Stand-in for PackagedAuto.
package thelm.packagedauto.integration.appeng.recipe;

import appeng.api.crafting.IPatternDetails;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import thelm.packagedauto.api.*;
import thelm.packagedauto.component.PackagedAutoDataComponents;
import thelm.packagedauto.util.MiscHelper;

public class PackagePatternDetailsDecoder {
	public static final PackagePatternDetailsDecoder INSTANCE = new PackagePatternDetailsDecoder();

	public IPatternDetails decodePattern(ItemStack what, Level level) {
		PatternType type = what.get(PackagedAutoDataComponents.PATTERN_TYPE);
		if (!MiscHelper.INSTANCE.isPackage(what) || type == null) {
			return null;
		}
		IPackageRecipeInfo recipe = what.get(PackagedAutoDataComponents.RECIPE);
		return switch (type) {
			case PACKAGE -> new PackageCraftingPatternDetails(recipe.getPatterns().get(what.get(PackagedAutoDataComponents.PACKAGE_INDEX)), level.registryAccess());
			case RECIPE -> new RecipeCraftingPatternDetails(recipe, level.registryAccess());
			case DIRECT -> new DirectCraftingPatternDetails(recipe, level.registryAccess());
		};
	}
}
