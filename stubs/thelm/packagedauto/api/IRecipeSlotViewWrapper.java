// Stand-in for PackagedAuto (not served here): one slot of a recipe viewer.
package thelm.packagedauto.api;

import java.util.List;
import java.util.Optional;

public interface IRecipeSlotViewWrapper {
    List<Object> getAllIngredients();

    Optional<Object> getDisplayedIngredient();

    boolean isInput();

    boolean isOutput();
}
