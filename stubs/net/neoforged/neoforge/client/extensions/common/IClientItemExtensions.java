// Stand-in for NeoForge.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.*;

public interface IClientItemExtensions {
	Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {
	};

	static IClientItemExtensions of(ItemStack stack) { return BY_ITEM.getOrDefault(stack.getItem(), DEFAULT); }

	/**
	 * This stub returns null, while NeoForge's default returns Minecraft's shared block-entity
	 * item renderer.
	 */
	default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
