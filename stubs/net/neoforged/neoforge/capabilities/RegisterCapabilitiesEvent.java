// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	@SuppressWarnings("unchecked")
	public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability,
			BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
		// A second provider for one type replaces the first; NeoForge keeps both, and the first
		// non-null result wins.
		capability.providers.put(type, (blockEntity, context) -> ((ICapabilityProvider<BE, C, T>) provider).getCapability((BE) blockEntity, context));
	}

	public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
		for (ItemLike item : items) {
			capability.providers.put(item.asItem(), provider);
		}
	}
}
