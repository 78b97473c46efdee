// Stand-in for NeoForge (not served here): client-only item behaviour, such as a custom renderer.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    static IClientItemExtensions of(ItemStack stack) {
        return BY_ITEM.getOrDefault(stack.getItem(), DEFAULT);
    }

    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }
}
