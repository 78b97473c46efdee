// Stand-in for JEI.
package mezz.jei.api.gui.ingredient;

import java.util.Optional;
import java.util.stream.Stream;
import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeSlotView {
	Stream<ITypedIngredient<?>> getAllIngredients();

	Optional<ITypedIngredient<?>> getDisplayedIngredient();

	RecipeIngredientRole getRole();
}
