// Stand-in for PackagedAuto.
package thelm.packagedauto.api;

import java.util.*;

public interface IRecipeSlotViewWrapper {
	List<Object> getAllIngredients();

	Optional<Object> getDisplayedIngredient();

	boolean isInput();

	boolean isOutput();
}
