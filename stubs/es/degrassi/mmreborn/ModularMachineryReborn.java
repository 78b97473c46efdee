// Stand-in for Modular Machinery Reborn.
package es.degrassi.mmreborn;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public final class ModularMachineryReborn {
	public static final Map<ResourceLocation, Machine> MACHINES = new LinkedHashMap<>();
	public static final Map<ResourceLocation, Block> MACHINES_BLOCK = new LinkedHashMap<>();

	public record Machine(List<List<ItemStack>> getStacks) {
	}
}
