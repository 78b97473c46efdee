// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.IItemDecorator;

public class RegisterItemDecorationsEvent extends Event {
	public static final Map<Item, List<IItemDecorator>> DECORATORS = new HashMap<>();

	public void register(ItemLike item, IItemDecorator decorator) { DECORATORS.computeIfAbsent(item.asItem(), i -> new ArrayList<>()).add(decorator); }
}
