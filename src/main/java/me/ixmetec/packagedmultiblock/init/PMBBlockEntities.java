/*
 * Registers the packager's block entity type under the packagedmultiblock namespace. Each time an
 * entity is created, it picks between the plain packager entity and the AE2-connected one. Nothing
 * is registered until register hands the deferred register to the mod event bus.
 */
package me.ixmetec.packagedmultiblock.init;

import java.util.Set;

import me.ixmetec.packagedmultiblock.blockentity.AEMultiBlockPackagerBlockEntity;
import me.ixmetec.packagedmultiblock.blockentity.MultiBlockPackagerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class PMBBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "packagedmultiblock");

    /**
     * The type is valid only on the multiblock_packager block. The supplier calls
     * PMBBlocks.MULTIBLOCK_PACKAGER.get(), so that block holder must already be filled when this
     * runs. The null argument is the data fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MultiBlockPackagerBlockEntity>>
            MULTIBLOCK_PACKAGER = BLOCK_ENTITIES.register("multiblock_packager",
            () -> new BlockEntityType<>(
                    PMBBlockEntities::createMultiblockPackager,
                    Set.of(PMBBlocks.MULTIBLOCK_PACKAGER.get()),
                    null));

    private PMBBlockEntities() {
        // Utility class
    }

    // Uses the AE2-connected variant when AE2 is present
    private static MultiBlockPackagerBlockEntity createMultiblockPackager(BlockPos pos, BlockState state) {
        // The check runs on every creation, so each new entity follows whether AE2 is loaded in
        // the running game.
        if (ModList.get().isLoaded("ae2")) {
            // Cast through Object so that verifying this class does not load the AE class.
            return (MultiBlockPackagerBlockEntity) (Object) new AEMultiBlockPackagerBlockEntity(pos, state);
        }
        return new MultiBlockPackagerBlockEntity(pos, state);
    }

    public static void register(IEventBus modEventBus) {
        // Attaching to the mod bus is what fills MULTIBLOCK_PACKAGER; without this call, get() on
        // the holder fails.
        BLOCK_ENTITIES.register(modEventBus);
    }
}
