// Stand-in for JEI (not served here): the slots of a recipe shown in the viewer.
package mezz.jei.api.gui.ingredient;

import java.util.List;

public interface IRecipeSlotsView {
    List<IRecipeSlotView> getSlotViews();
}
