// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
	protected DeferredItem(ResourceLocation id) { super(ResourceKey.create(Registries.ITEM, id)); }

	@Override public Item asItem() { return get(); }

	public ItemStack toStack() { return new ItemStack(get()); }
}
