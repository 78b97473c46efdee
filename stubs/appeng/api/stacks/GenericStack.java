// Stand-in for AE2.
package appeng.api.stacks;

import net.minecraft.world.item.ItemStack;

public record GenericStack(AEKey what, long amount) {
	public static GenericStack fromItemStack(ItemStack stack) { return stack.isEmpty() ? null : new GenericStack(AEItemKey.of(stack), stack.getCount()); }
}
