// Stand-in for JEI.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferHandlerHelper {
	IRecipeTransferError createInternalError();
}
