/*
 * Registers the mod's package item in its own item register under packagedmultiblock. It stacks to
 * 64, but as with any item, two packages merge only when all their components, such as the display
 * stack, are equal.
 */
package me.ixmetec.packagedmultiblock.init;

import me.ixmetec.packagedmultiblock.item.PMBPackageItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class PMBItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "packagedmultiblock");

    public static final DeferredHolder<Item, PMBPackageItem> PACKAGE =
            ITEMS.register("package", () -> new PMBPackageItem(new Item.Properties().stacksTo(64)));

    private PMBItems() {
        // Utility class
    }

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
