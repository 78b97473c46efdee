// Stand-in for PackagedAuto.
package thelm.packagedauto.inventory;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public abstract class SidedItemHandlerWrapper<T extends IItemHandlerModifiable> implements IItemHandlerModifiable {
	protected final T itemHandler;
	protected final Direction direction;

	public SidedItemHandlerWrapper(T itemHandler, Direction direction) {
		this.itemHandler = itemHandler;
		this.direction = direction;
	}

	public abstract int[] getSlotsForDirection(Direction direction);

	public abstract boolean canInsertItem(int slot, ItemStack stack, Direction direction);

	public abstract boolean canExtractItem(int slot, Direction direction);

	private int slot(int index) { return getSlotsForDirection(direction)[index]; }

	@Override public int getSlots() { return getSlotsForDirection(direction).length; }

	@Override public ItemStack getStackInSlot(int index) { return itemHandler.getStackInSlot(slot(index)); }

	@Override public void setStackInSlot(int index, ItemStack stack) { itemHandler.setStackInSlot(slot(index), stack); }

	@Override public ItemStack insertItem(int index, ItemStack stack, boolean simulate) { return canInsertItem(slot(index), stack, direction) ? itemHandler.insertItem(slot(index), stack, simulate) : stack; }

	@Override public ItemStack extractItem(int index, int amount, boolean simulate) { return canExtractItem(slot(index), direction) ? itemHandler.extractItem(slot(index), amount, simulate) : ItemStack.EMPTY; }

	@Override public int getSlotLimit(int index) { return itemHandler.getSlotLimit(slot(index)); }

	@Override public boolean isItemValid(int index, ItemStack stack) { return canInsertItem(slot(index), stack, direction) && itemHandler.isItemValid(slot(index), stack); }
}
