// Stand-in for AE2.
package appeng.api.stacks;

import net.minecraft.world.item.ItemStack;

public final class AEItemKey extends AEKey {
	private final ItemStack stack;

	private AEItemKey(ItemStack stack) { this.stack = stack.copyWithCount(1); }

	public static AEItemKey of(ItemStack stack) { return stack.isEmpty() ? null : new AEItemKey(stack); }

	public ItemStack toStack(int count) { return stack.copyWithCount(count); }

	@Override public boolean equals(Object other) { return other instanceof AEItemKey key && ItemStack.isSameItemSameComponents(stack, key.stack); }

	@Override public int hashCode() { return stack.getItem().hashCode(); }

	@Override public String toString() { return stack.getHoverName().getString(); }
}
