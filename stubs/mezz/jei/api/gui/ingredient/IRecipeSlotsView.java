// Stand-in for JEI.
package mezz.jei.api.gui.ingredient;

import java.util.List;

public interface IRecipeSlotsView {
	List<IRecipeSlotView> getSlotViews();
}
