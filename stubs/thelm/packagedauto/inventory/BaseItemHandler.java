// Stand-in for PackagedAuto.
package thelm.packagedauto.inventory;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.*;
import thelm.packagedauto.block.entity.BaseBlockEntity;

public class BaseItemHandler<T extends BaseBlockEntity> extends ItemStackHandler implements ContainerData {
	public final T blockEntity;
	protected final Map<Direction, IItemHandlerModifiable> wrapperMap = new HashMap<>();

	public BaseItemHandler(T blockEntity, int size) {
		super(size);
		this.blockEntity = blockEntity;
	}

	@Override
	protected void onContentsChanged(int slot) {
		if (blockEntity != null) {
			blockEntity.setChanged();
		}
	}

	/**
	 * The side is ignored in this stub and the handler itself is returned, whereas PackagedAuto
	 * hands out a per-side wrapper for each direction.
	 */
	public IItemHandlerModifiable getWrapperForDirection(Direction side) { return this; }

	public void load(CompoundTag tag, HolderLookup.Provider registries) {
		if (tag.get("Items") instanceof List<?> items) {
			for (int i = 0; i < items.size() && i < stacks.size(); i++) {
				stacks.set(i, ItemStack.OPTIONAL_CODEC.read(items.get(i)));
			}
		}
	}

	public void save(CompoundTag tag, HolderLookup.Provider registries) { tag.put("Items", stacks.stream().map(ItemStack.OPTIONAL_CODEC::write).toList()); }

	@Override public int get(int index) { return 0; }

	@Override
	public void set(int index, int value) {
	}

	@Override public int getCount() { return 0; }
}
