// Stand-in for PackagedAuto.
package thelm.packagedauto.slot;

import net.neoforged.neoforge.items.*;

/**
 * In this stub the slot moves real items like any item-handler slot, whereas PackagedAuto's slot
 * only copies the clicked item as a ghost entry.
 */
public class FalseCopySlot extends SlotItemHandler {
	public FalseCopySlot(IItemHandler itemHandler, int index, int x, int y) { super(itemHandler, index, x, y); }
}
