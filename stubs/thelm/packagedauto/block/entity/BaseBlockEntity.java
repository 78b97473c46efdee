// Stand-in for PackagedAuto: a block entity with slots, FE, an owner and a menu.
package thelm.packagedauto.block.entity;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;
import thelm.packagedauto.energy.EnergyStorage;
import thelm.packagedauto.inventory.BaseItemHandler;

public abstract class BaseBlockEntity extends BlockEntity implements MenuProvider {
	protected BaseItemHandler<?> itemHandler = new BaseItemHandler<>(this, 0);
	protected EnergyStorage energyStorage = new EnergyStorage(this, 0);
	protected UUID ownerUUID;

	public BaseBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

	protected abstract Component getDefaultName();

	@Override public Component getDisplayName() { return getDefaultName(); }

	/** The ticker PackagedAuto's blocks return: runs the block entity's own tick. */
	public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState state, T blockEntity) { ((BaseBlockEntity) blockEntity).tick(); }

	public void tick() {
	}

	public BaseItemHandler<?> getItemHandler() { return itemHandler; }

	public IItemHandler getItemHandler(Direction side) { return side == null ? itemHandler : itemHandler.getWrapperForDirection(side); }

	public void setItemHandler(BaseItemHandler<?> itemHandler) { this.itemHandler = itemHandler; }

	public EnergyStorage getEnergyStorage() { return energyStorage; }

	public IEnergyStorage getEnergyStorage(Direction side) { return energyStorage; }

	public void setEnergyStorage(EnergyStorage energyStorage) { this.energyStorage = energyStorage; }

	public void setOwner(Player owner) { ownerUUID = owner.getUUID(); }

	/** Pushes the stack in the slot into neighbouring item handlers, in Direction order. */
	protected void ejectSlot(int slot) {
		for (Direction direction : Direction.values()) {
			ItemStack rest = itemHandler.getStackInSlot(slot);
			IItemHandler target = level.getCapability(Capabilities.ItemHandler.BLOCK, worldPosition.relative(direction), direction.getOpposite());
			for (int i = 0; target != null && i < target.getSlots() && !rest.isEmpty(); i++) {
				rest = target.insertItem(i, rest, false);
			}
			itemHandler.setStackInSlot(slot, rest);
		}
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		itemHandler.load(tag, registries);
		energyStorage.load(tag);
		if (tag.get("Owner") instanceof String owner) {
			ownerUUID = UUID.fromString(owner);
		}
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		itemHandler.save(tag, registries);
		energyStorage.save(tag);
		if (ownerUUID != null) {
			tag.put("Owner", ownerUUID.toString());
		}
	}
}
