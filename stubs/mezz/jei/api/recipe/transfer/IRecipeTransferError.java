// Stand-in for JEI (not served here): why a recipe cannot be moved.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferError {
    Type getType();

    enum Type {
        INTERNAL, USER_FACING, COSMETIC
    }
}
