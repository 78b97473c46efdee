/*
 * Before a plain or AE packager ejects its output, tries to move the output into an adjacent
 * multiblock packager through the transfer helper. If the helper reports a move, the normal
 * ejection is cancelled; otherwise it runs as usual.
 */
package me.ixmetec.packagedmultiblock.mixin;

import me.ixmetec.packagedmultiblock.integration.appeng.PMBPackageTransferHelper;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import thelm.packagedauto.block.entity.PackagerBlockEntity;

@Mixin(targets = {
    "thelm.packagedauto.block.entity.PackagerBlockEntity",
    "thelm.packagedauto.integration.appeng.blockentity.AEPackagerBlockEntity"
}, remap = false)
public abstract class PackagerEjectToMultiBlockPackagerMixin {
    @Inject(method = "ejectItem", at = @At("HEAD"), cancellable = true, remap = false)
    private void packagedmultiblock$ejectToMultiBlockPackager(CallbackInfo ci) {
        // The same object is used as a PackagerBlockEntity for its item handler and as a
        // BlockEntity for its level and position.
        PackagerBlockEntity packager = (PackagerBlockEntity) (Object) this;
        BlockEntity blockEntity = (BlockEntity) (Object) this;
        // A true result means the helper moved the output, so the default eject is skipped; a
        // false result lets it run.
        if (PMBPackageTransferHelper.moveOutputToAdjacentMultiBlockPackager(
            blockEntity.getLevel(),
            blockEntity.getBlockPos(),
            packager.getItemHandler(),
            9)) {
            ci.cancel();
        }
    }
}
