// Stand-in for PackagedAuto.
package thelm.packagedauto.integration.jei;

import java.util.*;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.recipe.RecipeIngredientRole;
import thelm.packagedauto.api.*;

public record RecipeSlotsViewWrapper(Object recipe, IRecipeSlotsView recipeSlotsView) implements IRecipeSlotsViewWrapper {
	@Override public List<IRecipeSlotViewWrapper> getRecipeSlotViews() { return recipeSlotsView.getSlotViews().stream().<IRecipeSlotViewWrapper>map(SlotWrapper::new).toList(); }

	private record SlotWrapper(IRecipeSlotView view) implements IRecipeSlotViewWrapper {
		@Override public List<Object> getAllIngredients() { return view.getAllIngredients().<Object>map(ITypedIngredient::getIngredient).toList(); }

		@Override public Optional<Object> getDisplayedIngredient() { return view.getDisplayedIngredient().map(ITypedIngredient::getIngredient); }

		@Override public boolean isInput() { return view.getRole() == RecipeIngredientRole.INPUT; }

		@Override public boolean isOutput() { return view.getRole() == RecipeIngredientRole.OUTPUT; }
	}
}
