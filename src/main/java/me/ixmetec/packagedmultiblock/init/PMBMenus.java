/*
 * Registers the packager's menu type through IMenuTypeExtension, so the menu can be created from
 * extra data sent when it opens. PackagedAuto's PositionalBlockEntityMenuFactory supplies the
 * block entity that the lambda receives.
 */
package me.ixmetec.packagedmultiblock.init;

import me.ixmetec.packagedmultiblock.blockentity.MultiBlockPackagerBlockEntity;
import me.ixmetec.packagedmultiblock.menu.MultiBlockPackagerMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import thelm.packagedauto.menu.factory.PositionalBlockEntityMenuFactory;

public final class PMBMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "packagedmultiblock");

    public static final DeferredHolder<MenuType<?>, MenuType<MultiBlockPackagerMenu>>
            MULTIBLOCK_PACKAGER = MENUS.register("multiblock_packager",
            () -> IMenuTypeExtension.create(new PositionalBlockEntityMenuFactory<>(
                    (containerId, inventory, blockEntity) -> new MultiBlockPackagerMenu(
                            containerId,
                            inventory,
                            (MultiBlockPackagerBlockEntity)blockEntity
                    ))));

    private PMBMenus() {
        // Utility class
    }

    public static void register(IEventBus modEventBus) {
        // Attaching to the mod bus registers MULTIBLOCK_PACKAGER; the menu type cannot be used
        // before that.
        MENUS.register(modEventBus);
    }
}
