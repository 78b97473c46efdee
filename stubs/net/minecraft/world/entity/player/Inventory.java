// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final Player player;
	/**
	 * Only the 36 main slots exist here, while Minecraft's inventory also holds armour and the
	 * offhand.
	 */
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);

	public Inventory(Player player) { this.player = player; }

	/** Merges into equal stacks, then fills empty slots; shrinks the given stack by what fit. */
	public boolean add(ItemStack stack) {
		// An empty stack gives true here, while Minecraft returns false.
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
				ItemStack slot = items.get(i);
				if (pass == 0 && !slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
					int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
					slot.grow(moved);
					stack.shrink(moved);
				} else if (pass == 1 && slot.isEmpty()) {
					items.set(i, stack.split(stack.getMaxStackSize()));
				}
			}
		}
		return stack.isEmpty();
	}

	public Component getDisplayName() { return Component.translatable("container.inventory"); }

	@Override public ItemStack getItem(int slot) { return items.get(slot); }

	@Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
}
