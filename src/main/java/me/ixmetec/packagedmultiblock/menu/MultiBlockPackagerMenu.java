package me.ixmetec.packagedmultiblock.menu;

import me.ixmetec.packagedmultiblock.blockentity.MultiBlockPackagerBlockEntity;
import me.ixmetec.packagedmultiblock.init.PMBMenus;

import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.items.SlotItemHandler;

import thelm.packagedauto.menu.BaseMenu;

public class MultiBlockPackagerMenu extends BaseMenu<MultiBlockPackagerBlockEntity> {
    /**
     * Inputs 0-8 form a 3×3 grid left of the progress arrow at x 102, y 53; the output sits right
     * of it, the holder above the output and the charge slot below the energy bar.
     */
    public MultiBlockPackagerMenu(int containerId, Inventory inventory, MultiBlockPackagerBlockEntity blockEntity) {
        super(PMBMenus.MULTIBLOCK_PACKAGER.get(), containerId, inventory, blockEntity);
        var itemHandler = blockEntity.getItemHandler();
        for (int i = 0; i < MultiBlockPackagerBlockEntity.INPUT_COUNT; ++i) {
            addSlot(new SlotItemHandler(itemHandler, MultiBlockPackagerBlockEntity.INPUT_START + i, 44 + i % 3 * 18, 17 + i / 3 * 18));
        }
        addSlot(new SlotItemHandler(itemHandler, MultiBlockPackagerBlockEntity.OUTPUT_SLOT, 134, 53));
        addSlot(new SlotItemHandler(itemHandler, MultiBlockPackagerBlockEntity.HOLDER_SLOT, 134, 17));
        addSlot(new SlotItemHandler(itemHandler, MultiBlockPackagerBlockEntity.CHARGE_SLOT, 8, 53));
        setupPlayerInventory();
    }
}
