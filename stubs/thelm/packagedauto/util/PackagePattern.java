// Stand-in for PackagedAuto.
package thelm.packagedauto.util;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import thelm.packagedauto.api.*;
import thelm.packagedauto.component.PackagedAutoDataComponents;
import thelm.packagedauto.item.PackagedAutoItems;

public record PackagePattern(IPackageRecipeInfo getRecipeInfo, int getIndex) implements IPackagePattern {
	@Override
	public List<ItemStack> getInputs() {
		List<ItemStack> inputs = getRecipeInfo.getInputs();
		return inputs.subList(Math.min(9 * getIndex, inputs.size()), Math.min(9 * getIndex + 9, inputs.size()));
	}

	@Override
	public ItemStack getOutput() {
		ItemStack stack = PackagedAutoItems.PACKAGE.toStack();
		stack.set(PackagedAutoDataComponents.RECIPE, getRecipeInfo);
		stack.set(PackagedAutoDataComponents.PACKAGE_INDEX, getIndex);
		return stack;
	}
}
