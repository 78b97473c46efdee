// Stand-in for PackagedAuto.
package thelm.packagedauto.api;

import java.util.List;

public interface IRecipeSlotsViewWrapper {
	List<IRecipeSlotViewWrapper> getRecipeSlotViews();
}
