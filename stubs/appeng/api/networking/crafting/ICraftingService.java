// Stand-in for AE2.
package appeng.api.networking.crafting;

import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.IGridNode;
import java.util.List;

public interface ICraftingService {
	void refreshNodeCraftingProvider(IGridNode node);

	List<IPatternDetails> getPatterns();
}
