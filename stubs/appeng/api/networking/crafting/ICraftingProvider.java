// Stand-in for AE2.
package appeng.api.networking.crafting;

import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.IManagedGridNode;
import appeng.api.stacks.KeyCounter;
import java.util.List;

public interface ICraftingProvider {
	List<IPatternDetails> getAvailablePatterns();

	boolean pushPattern(IPatternDetails patternDetails, KeyCounter[] inputHolder);

	boolean isBusy();

	/** Makes the node's grid read the provider's patterns again. */
	static void requestUpdate(IManagedGridNode managedNode) {
		if (managedNode.getGrid() != null) {
			managedNode.getGrid().getCraftingService().refreshNodeCraftingProvider(managedNode.getNode());
		}
	}
}
