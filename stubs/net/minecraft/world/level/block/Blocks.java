// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Three plain blocks only, unlike Minecraft's full vanilla set.
 */
public final class Blocks {
	public static final Block STONE = register("stone");
	public static final Block IRON_BLOCK = register("iron_block");
	public static final Block FURNACE = register("furnace");

	private static Block register(String name) { return BuiltInRegistries.BLOCK.register(ResourceLocation.parse(name), new Block(Block.Properties.of())); }
}
