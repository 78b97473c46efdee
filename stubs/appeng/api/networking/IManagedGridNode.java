// Stand-in for AE2 (not served here): a block entity's node, set up before it is created in the level.
package appeng.api.networking;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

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
