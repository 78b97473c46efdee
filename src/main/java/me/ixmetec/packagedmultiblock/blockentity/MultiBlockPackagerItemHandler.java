/*
 * Stores the machine's twelve slots and also serves two synced integers, energy at index 0 and
 * remaining progress at index 1. Changes to the input or holder slots, and loading saved contents,
 * call tryConvert at once, so a conversion can start without waiting for a tick. Slot rules allow
 * only multiblock packages in the inputs, valid recipe holders in the holder slot and
 * energy-capable items in the charge slot; the output accepts nothing. Each side gets its own
 * cached wrapper that limits outside access.
 */
package me.ixmetec.packagedmultiblock.blockentity;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import thelm.packagedauto.inventory.BaseItemHandler;

public class MultiBlockPackagerItemHandler extends BaseItemHandler<MultiBlockPackagerBlockEntity> {
	public MultiBlockPackagerItemHandler(MultiBlockPackagerBlockEntity blockEntity) {
		super(blockEntity, MultiBlockPackagerBlockEntity.CHARGE_SLOT + 1);
	}

	@Override
	protected void onContentsChanged(int slot) {
		super.onContentsChanged(slot);
		// Only inputs and the holder can complete a recipe set, so changes to the output or charge
		// slots do not call tryConvert.
		if(blockEntity != null && (slot < MultiBlockPackagerBlockEntity.INPUT_START + MultiBlockPackagerBlockEntity.INPUT_COUNT || slot == MultiBlockPackagerBlockEntity.HOLDER_SLOT)) {
			blockEntity.tryConvert();
		}
		if(blockEntity != null && slot == MultiBlockPackagerBlockEntity.HOLDER_SLOT) {
			blockEntity.onRecipeHolderChanged();
		}
	}

	@Override
	public int getSlotLimit(int slot) {
		// The holder slot holds a single item; every other slot holds up to 64.
		return slot == MultiBlockPackagerBlockEntity.HOLDER_SLOT ? 1 : 64;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		if(slot >= MultiBlockPackagerBlockEntity.INPUT_START && slot < MultiBlockPackagerBlockEntity.INPUT_START + MultiBlockPackagerBlockEntity.INPUT_COUNT) {
			return MultiBlockPackagerBlockEntity.getValidMultiblockRecipe(stack).isPresent();
		}
		if(slot == MultiBlockPackagerBlockEntity.HOLDER_SLOT) {
			return MultiBlockPackagerBlockEntity.isValidRecipeHolder(stack);
		}
		if(slot == MultiBlockPackagerBlockEntity.CHARGE_SLOT) {
			return stack.getCapability(Capabilities.EnergyStorage.ITEM) != null;
		}
		// The output slot falls through here, so nothing can be placed in it through this
		// handler's validity check.
		return false;
	}

	@Override
	public IItemHandlerModifiable getWrapperForDirection(Direction side) {
		// One wrapper is created per side and reused on later calls.
		return wrapperMap.computeIfAbsent(side, s -> new MultiBlockPackagerItemHandlerWrapper(this, s));
	}

	@Override
	public int get(int index) {
		if(blockEntity == null) {
			return 0;
		}
		// Index 0 is stored energy and index 1 remaining progress; getCount reports these two
		// values.
		return switch(index) {
			case 0 -> blockEntity.getEnergyStorage().getEnergyStored();
			case 1 -> blockEntity.getRemainingProgress();
			default -> 0;
		};
	}

	@Override
	public void set(int index, int value) {
		if(blockEntity == null) {
			return;
		}
		if(index == 0) {
			blockEntity.getEnergyStorage().setEnergyStored(value);
		}
		else if(index == 1) {
			blockEntity.setRemainingProgress(value);
		}
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public void load(CompoundTag nbt, HolderLookup.Provider registries) {
		super.load(nbt, registries);
		// Re-checks loaded contents so a complete set resumes converting.
		if(blockEntity != null) {
			blockEntity.tryConvert();
		}
	}
}
