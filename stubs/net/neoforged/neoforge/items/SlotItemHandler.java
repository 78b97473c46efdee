// Stand-in for NeoForge.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
	private final IItemHandler itemHandler;

	public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
		// This stub passes a null container, while NeoForge passes an empty container and routes
		// mayPlace, remove and stack limits through the handler.
		super(null, index, x, y);
		this.itemHandler = itemHandler;
	}

	@Override public ItemStack getItem() { return itemHandler.getStackInSlot(getSlotIndex()); }

	@Override public void set(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(getSlotIndex(), stack); }
}
