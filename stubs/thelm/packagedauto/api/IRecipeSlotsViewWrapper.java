// Stand-in for PackagedAuto (not served here): a recipe viewer's slots.
package thelm.packagedauto.api;

import java.util.List;

public interface IRecipeSlotsViewWrapper {
    List<IRecipeSlotViewWrapper> getRecipeSlotViews();
}
