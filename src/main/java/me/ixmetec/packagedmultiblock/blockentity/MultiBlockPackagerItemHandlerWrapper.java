/*
 * Exposes input and output slots 0-9 to every side: inputs accept insertion only and the output
 * allows extraction only. The holder and charge slots are not listed, so outside handlers cannot
 * reach them.
 */
package me.ixmetec.packagedmultiblock.blockentity;

import java.util.stream.IntStream;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

import thelm.packagedauto.inventory.SidedItemHandlerWrapper;

public class MultiBlockPackagerItemHandlerWrapper extends SidedItemHandlerWrapper<MultiBlockPackagerItemHandler> {
	/**
	 * rangeClosed includes OUTPUT_SLOT, giving the ten slots 0 to 9.
	 */
	private static final int[] SLOTS = IntStream.rangeClosed(0, MultiBlockPackagerBlockEntity.OUTPUT_SLOT).toArray();

	public MultiBlockPackagerItemHandlerWrapper(MultiBlockPackagerItemHandler itemHandler, Direction direction) {
		super(itemHandler, direction);
	}

	@Override
	public int[] getSlotsForDirection(Direction direction) {
		return SLOTS;
	}

	@Override
	public boolean canInsertItem(int slot, ItemStack stack, Direction direction) {
		return slot >= MultiBlockPackagerBlockEntity.INPUT_START && slot < MultiBlockPackagerBlockEntity.INPUT_START + MultiBlockPackagerBlockEntity.INPUT_COUNT;
	}

	@Override
	public boolean canExtractItem(int slot, Direction direction) {
		return slot == MultiBlockPackagerBlockEntity.OUTPUT_SLOT;
	}
}
