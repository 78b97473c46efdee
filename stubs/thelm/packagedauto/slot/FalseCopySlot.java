// Stand-in for PackagedAuto (not served here): a slot that holds a copy, not the item itself.
package thelm.packagedauto.slot;

import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class FalseCopySlot extends SlotItemHandler {
    public FalseCopySlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }
}
