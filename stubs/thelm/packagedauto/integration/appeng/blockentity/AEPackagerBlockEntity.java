// Stand-in for PackagedAuto.
package thelm.packagedauto.integration.appeng.blockentity;

import appeng.api.config.Actionable;
import appeng.api.networking.*;
import appeng.api.stacks.AEItemKey;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import thelm.packagedauto.block.entity.PackagerBlockEntity;

public class AEPackagerBlockEntity extends PackagerBlockEntity implements IInWorldGridNodeHost {
	private IManagedGridNode mainNode;

	public AEPackagerBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

	public IManagedGridNode getMainNode() {
		if (mainNode == null) {
			mainNode = GridHelper.createManagedNode(this, (owner, node) -> owner.setChanged());
		}
		return mainNode;
	}

	@Override public IGridNode getGridNode(Direction dir) { return getMainNode().getNode(); }

	@Override
	protected void ejectItem() {
		if (!getMainNode().isActive()) {
			super.ejectItem();
			return;
		}
		insertIntoStorage(getMainNode(), itemHandler, 9);
	}

	/** Moves what the grid's storage takes of the slot into it. */
	static void insertIntoStorage(IManagedGridNode node, IItemHandlerModifiable items, int slot) {
		ItemStack stack = items.getStackInSlot(slot);
		if (!stack.isEmpty()) {
			long inserted = node.getGrid().getStorageService().getInventory().insert(AEItemKey.of(stack), stack.getCount(), Actionable.MODULATE, null);
			items.setStackInSlot(slot, stack.copyWithCount(stack.getCount() - (int) inserted));
		}
	}
}
