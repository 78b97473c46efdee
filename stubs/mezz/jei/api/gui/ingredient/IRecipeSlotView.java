// Stand-in for JEI (not served here): one slot of a shown recipe.
package mezz.jei.api.gui.ingredient;

import java.util.Optional;
import java.util.stream.Stream;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeSlotView {
    Stream<ITypedIngredient<?>> getAllIngredients();

    Optional<ITypedIngredient<?>> getDisplayedIngredient();

    RecipeIngredientRole getRole();
}
