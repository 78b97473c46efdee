// Stand-in for PackagedAuto.
package thelm.packagedauto.integration.appeng.blockentity;

import appeng.api.config.Actionable;
import appeng.api.networking.*;
import appeng.api.stacks.AEItemKey;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import thelm.packagedauto.block.entity.PackagerExtensionBlockEntity;

public class AEPackagerExtensionBlockEntity extends PackagerExtensionBlockEntity {
	private IManagedGridNode mainNode;

	public AEPackagerExtensionBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

	public IManagedGridNode getMainNode() {
		if (mainNode == null) {
			mainNode = GridHelper.createManagedNode(this, (owner, node) -> owner.setChanged());
		}
		return mainNode;
	}

	@Override
	protected void ejectItem() {
		if (!getMainNode().isActive()) {
			super.ejectItem();
			return;
		}
		ItemStack stack = itemHandler.getStackInSlot(9);
		if (!stack.isEmpty()) {
			long inserted = getMainNode().getGrid().getStorageService().getInventory().insert(AEItemKey.of(stack), stack.getCount(), Actionable.MODULATE, null);
			itemHandler.setStackInSlot(9, stack.copyWithCount(stack.getCount() - (int) inserted));
		}
	}
}
