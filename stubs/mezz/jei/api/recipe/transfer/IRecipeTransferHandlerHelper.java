// Stand-in for JEI (not served here): makes transfer errors.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferHandlerHelper {
    IRecipeTransferError createInternalError();
}
