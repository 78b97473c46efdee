/*
 * Moves finished packages from a PackagedAuto block into a neighbouring multiblock packager. One
 * path gives an output slot's stack to any adjacent packager that accepts part of it, and skips
 * sources that are active AE packagers. The other gives a recipe's packages to an adjacent
 * AE-connected packager on the same active grid. The six directions are tried in
 * Direction.values() order, and the first neighbour that takes anything ends the search.
 */
package me.ixmetec.packagedmultiblock.integration.appeng;

import appeng.api.networking.IGrid;

import java.util.List;

import me.ixmetec.packagedmultiblock.blockentity.AEMultiBlockPackagerBlockEntity;
import me.ixmetec.packagedmultiblock.blockentity.MultiBlockPackagerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import thelm.packagedauto.api.IPackageRecipeInfo;
import thelm.packagedauto.integration.appeng.blockentity.AEPackagerBlockEntity;
import thelm.packagedauto.integration.appeng.blockentity.AEPackagerExtensionBlockEntity;

public final class PMBPackageTransferHelper {
    private PMBPackageTransferHelper() {
        // Utility class
    }

    public static boolean moveOutputToAdjacentMultiBlockPackager(
            Level level,
            BlockPos sourcePos,
            IItemHandlerModifiable source,
            int outputSlot) {
        // A missing world, position or handler, or a slot index past the end, means nothing is
        // moved.
        if (level == null || sourcePos == null || source == null || outputSlot >= source.getSlots()) {
            return false;
        }
        // A source that is an active AE packager or extension is left alone, and false is
        // returned.
        if (isConnectedAEPackager(level.getBlockEntity(sourcePos))) {
            return false;
        }

        ItemStack output = source.getStackInSlot(outputSlot);
        // Only stacks that getValidMultiblockRecipe resolves to a multiblock recipe are moved; any
        // other output stays in the slot.
        if (output.isEmpty() || MultiBlockPackagerBlockEntity.getValidMultiblockRecipe(output).isEmpty()) {
            return false;
        }

        for (Direction direction : Direction.values()) {
            BlockEntity neighbor = level.getBlockEntity(sourcePos.relative(direction));
            if (!(neighbor instanceof MultiBlockPackagerBlockEntity packager)) {
                continue;
            }

            // This simulated insert comes first. If the remainder is as large as the stack, for
            // example 4 of 4 returned, this packager takes nothing and the next direction is
            // tried.
            ItemStack remainder = packager.insertInputPackage(output.copy(), true);
            if (remainder.getCount() >= output.getCount()) {
                continue;
            }

            // The real insert uses a fresh copy, and its remainder replaces the slot. With 4 in
            // and 3 accepted, the slot keeps 1, false is returned, and later directions are not
            // tried.
            ItemStack movedRemainder = packager.insertInputPackage(output.copy(), false);
            source.setStackInSlot(outputSlot, movedRemainder);
            return movedRemainder.isEmpty();
        }

        // No neighbouring packager accepted any of the stack.
        return false;
    }

    /** True for a PackagedAuto AE packager or extension whose node is active. */
    public static boolean isConnectedAEPackager(BlockEntity blockEntity) {
        // Without AE2 the AE classes cannot be loaded, so they are not checked.
        if (!ModList.get().isLoaded("ae2")) {
            return false;
        }
        // Both types count only while their main grid node is active; an inactive node gives
        // false.
        if (blockEntity instanceof AEPackagerBlockEntity packager) {
            return packager.getMainNode().isActive();
        }
        if (blockEntity instanceof AEPackagerExtensionBlockEntity extension) {
            return extension.getMainNode().isActive();
        }
        return false;
    }

    public static boolean movePackagesToAdjacentMultiBlockPackager(
            Level level,
            BlockPos sourcePos,
            IGrid sourceGrid,
            IPackageRecipeInfo recipe,
            List<ItemStack> stacks,
            ItemStack resultStack) {
        // With nothing to move or no grid to match against, the result is false.
        if (level == null || sourceGrid == null || stacks.isEmpty()) {
            return false;
        }

        for (Direction direction : Direction.values()) {
            BlockEntity neighbor = level.getBlockEntity(sourcePos.relative(direction));
            // The neighbour must be the AE-connected packager, active, and on the very same grid
            // instance as the source; any other neighbour is skipped.
            if (!(neighbor instanceof AEMultiBlockPackagerBlockEntity packager)
                    || !packager.getMainNode().isActive()
                    || packager.getMainNode().getGrid() != sourceGrid) {
                continue;
            }

            // The first packager that accepts the recipe's packages ends the search; a refusal
            // moves on to the next direction.
            if (packager.acceptNetworkPackages(recipe, stacks, resultStack)) {
                return true;
            }
        }
        return false;
    }
}
