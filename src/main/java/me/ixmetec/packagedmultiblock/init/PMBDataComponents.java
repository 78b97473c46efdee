package me.ixmetec.packagedmultiblock.init;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class PMBDataComponents {
    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(
                    Registries.DATA_COMPONENT_TYPE,
                    "packagedmultiblock");

    /**
     * The stack is saved with the item and synced to clients. cacheEncoding reuses the encoded
     * form, so a stored stack must be replaced with a new one, never mutated in place.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemStack>>
            DISPLAY_STACK = DATA_COMPONENTS.registerComponentType(
            "display_stack",
            builder -> builder
                    .persistent(ItemStack.CODEC)
                    .networkSynchronized(ItemStack.STREAM_CODEC)
                    .cacheEncoding());

    /**
     * Saved and synced the same way; a plain id has no mutation concern.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ResourceLocation>>
            MULTIBLOCK_ID = DATA_COMPONENTS.registerComponentType(
            "multiblock_id",
            builder -> builder
                    .persistent(ResourceLocation.CODEC)
                    .networkSynchronized(ResourceLocation.STREAM_CODEC)
                    .cacheEncoding());

    private PMBDataComponents() {
        // Utility class
    }

    public static void register(IEventBus modEventBus) {
        DATA_COMPONENTS.register(modEventBus);
    }
}
