/*
 * Declares the multiblock packager block and the item that places it, each in its own deferred
 * register under packagedmultiblock; register attaches both registers to the event bus.
 */
package me.ixmetec.packagedmultiblock.init;

import me.ixmetec.packagedmultiblock.block.MultiBlockPackagerBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class PMBBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("packagedmultiblock");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "packagedmultiblock");

    /**
     * The block is built from MultiBlockPackagerBlock's constructor used as the factory, which
     * receives the block properties from the register.
     */
    public static final DeferredBlock<Block> MULTIBLOCK_PACKAGER =
            BLOCKS.register("multiblock_packager", MultiBlockPackagerBlock::new);

    public static final DeferredHolder<Item, BlockItem> MULTIBLOCK_PACKAGER_ITEM =
            ITEMS.register("multiblock_packager",
                    () -> new BlockItem(MULTIBLOCK_PACKAGER.get(), new Item.Properties()));

    private PMBBlocks() {
        // Utility class
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        // Both registers must be attached, or the item holder stays empty and the creative tab's
        // lookup of MULTIBLOCK_PACKAGER_ITEM fails.
        ITEMS.register(eventBus);
    }
}
