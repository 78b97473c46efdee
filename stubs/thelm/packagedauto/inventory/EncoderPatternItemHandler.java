// Stand-in for PackagedAuto.
package thelm.packagedauto.inventory;

import net.neoforged.neoforge.items.ItemStackHandler;
import thelm.packagedauto.api.IPackageRecipeType;

public class EncoderPatternItemHandler extends ItemStackHandler {
	public IPackageRecipeType recipeType;

	public EncoderPatternItemHandler(IPackageRecipeType recipeType) {
		super(90);
		this.recipeType = recipeType;
	}

	/**
	 * The body is empty in this stub, whereas PackagedAuto's encoder updates its recipe when a
	 * pattern slot changes.
	 */
	@Override
	protected void onContentsChanged(int slot) {
	}
}
