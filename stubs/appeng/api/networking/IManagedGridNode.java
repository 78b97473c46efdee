// Stand-in for AE2.
package appeng.api.networking;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.*;
import appeng.api.util.AEColor;

public interface IManagedGridNode {
	void create(Level level, BlockPos pos);

	void destroy();

	IGridNode getNode();

	IGrid getGrid();

	boolean isActive();

	IManagedGridNode setTagName(String tagName);

	IManagedGridNode setVisualRepresentation(ItemLike visual);

	IManagedGridNode setGridColor(AEColor color);

	IManagedGridNode setFlags(GridFlags... flags);

	<T> IManagedGridNode addService(Class<T> serviceClass, T service);

	IManagedGridNode setIdlePowerUsage(double usagePerTick);

	IManagedGridNode setInWorldNode(boolean inWorldNode);

	IManagedGridNode setOwningPlayerId(int ownerPlayerId);

	void loadFromNBT(CompoundTag tag);

	void saveToNBT(CompoundTag tag);
}
