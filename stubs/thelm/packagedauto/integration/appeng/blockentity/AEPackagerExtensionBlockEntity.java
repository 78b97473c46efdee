// Stand-in for PackagedAuto.
package thelm.packagedauto.integration.appeng.blockentity;

import appeng.api.networking.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.BlockState;
import thelm.packagedauto.block.entity.PackagerExtensionBlockEntity;

public class AEPackagerExtensionBlockEntity extends PackagerExtensionBlockEntity implements IInWorldGridNodeHost {
	private IManagedGridNode mainNode;

	public AEPackagerExtensionBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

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
		AEPackagerBlockEntity.insertIntoStorage(getMainNode(), itemHandler, 9);
	}
}
