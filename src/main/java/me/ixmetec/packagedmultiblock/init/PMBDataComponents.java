/*
 * Registers two item data components: a display stack wrapped for value equality, and a multiblock
 * id stored as a resource location. Both are saved, synchronized to clients, and have their
 * encodings cached.
 */
package me.ixmetec.packagedmultiblock.init;

import java.util.List;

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
     * Saved and synced by converting to and from the wrapped ItemStack with ItemStack's own
     * codecs. cacheEncoding keys cached encodings by value, which relies on the equals and
     * hashCode below.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<DisplayStack>>
            DISPLAY_STACK = DATA_COMPONENTS.registerComponentType(
            "display_stack",
            builder -> builder
                    .persistent(ItemStack.CODEC.xmap(DisplayStack::new, DisplayStack::stack))
                    .networkSynchronized(ItemStack.STREAM_CODEC.map(DisplayStack::new, DisplayStack::stack))
                    .cacheEncoding());

    /**
     * ItemStack compares by identity, so the stack is wrapped to compare by item, count and
     * components; packages with equal display stacks then stack.
     */
    public record DisplayStack(ItemStack stack) {
        @Override
        public boolean equals(Object obj) {
            // ItemStack.matches compares item, count and components; anything that is not a
            // DisplayStack is never equal.
            return obj instanceof DisplayStack other && ItemStack.matches(stack, other.stack);
        }

        @Override
        public int hashCode() {
            // Hashes through ItemStack.hashStackList, so stacks that are equal under matches get
            // equal hashes, as hash-based lookups need.
            return ItemStack.hashStackList(List.of(stack));
        }
    }

    /**
     * Uses the resource location codecs directly, since ResourceLocation already compares by
     * value.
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
        // Without this call, neither component type is registered and both holders stay empty.
        DATA_COMPONENTS.register(modEventBus);
    }
}
