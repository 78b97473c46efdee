// Stand-in for PackagedAuto.
package thelm.packagedauto.inventory;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import thelm.packagedauto.api.*;

public class EncoderPatternItemHandler extends ItemStackHandler {
	public IPackageRecipeType recipeType;
	public IPackageRecipeInfo recipeInfo;

	public EncoderPatternItemHandler(IPackageRecipeType recipeType) {
		super(90);
		this.recipeType = recipeType;
	}

	@Override
	protected void onContentsChanged(int slot) {
		List<ItemStack> inputs = new ArrayList<>();
		List<ItemStack> outputs = new ArrayList<>();
		for (int i = 0; i < getSlots(); i++) {
			if (!getStackInSlot(i).isEmpty()) {
				(i < 81 ? inputs : outputs).add(getStackInSlot(i));
			}
		}
		recipeInfo = recipeType == null ? null : recipeType.generateRecipeInfoFromStacks(inputs, outputs, null);
	}
}
