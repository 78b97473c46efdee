// Stand-in for PackagedAuto.
package thelm.packagedauto.util;

import net.minecraft.world.item.ItemStack;
import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.component.PackagedAutoDataComponents;
import thelm.packagedauto.item.PackagedAutoItems;

public final class MiscHelper {
	public static final MiscHelper INSTANCE = new MiscHelper();

	/** A stack carrying a recipe and a pattern index that recipe has. */
	public boolean isPackage(ItemStack stack) {
		IPackageRecipeInfo recipe = stack.get(PackagedAutoDataComponents.RECIPE);
		Integer index = stack.get(PackagedAutoDataComponents.PACKAGE_INDEX);
		return recipe != null && index != null && recipe.validPatternIndex(index);
	}

	/** Wraps a non-item ingredient (a fluid, say) in a volume package; nothing for null. */
	public ItemStack tryMakeVolumePackage(Object volume) {
		if (volume == null || volume instanceof ItemStack) {
			return ItemStack.EMPTY;
		}
		ItemStack stack = PackagedAutoItems.VOLUME_PACKAGE.toStack();
		stack.set(PackagedAutoDataComponents.VOLUME_PACKAGE_STACK, volume);
		return stack;
	}
}
