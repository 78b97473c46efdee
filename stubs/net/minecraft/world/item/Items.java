// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

/**
 * Only four items here, unlike Minecraft's full vanilla list.
 */
public final class Items {
	public static final Item STONE = register("stone", new BlockItem(Blocks.STONE, new Item.Properties()));
	public static final Item IRON_BLOCK = register("iron_block", new BlockItem(Blocks.IRON_BLOCK, new Item.Properties()));
	public static final Item FURNACE = register("furnace", new BlockItem(Blocks.FURNACE, new Item.Properties()));
	public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));

	private static Item register(String name, Item item) { return BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), item); }
}
