/*
 * Hooks the start of `ejectItem` on both packager extension block entity classes and first offers
 * the packaged output to an adjacent multiblock packager through `PMBPackageTransferHelper`. If
 * the helper reports a move, the original eject is cancelled; otherwise it runs unchanged.
 */
package me.ixmetec.packagedmultiblock.mixin;

import me.ixmetec.packagedmultiblock.integration.appeng.PMBPackageTransferHelper;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import thelm.packagedauto.block.entity.PackagerExtensionBlockEntity;

@Mixin(
    targets = {
        "thelm.packagedauto.block.entity.PackagerExtensionBlockEntity",
        "thelm.packagedauto.integration.appeng.blockentity.AEPackagerExtensionBlockEntity"
    },
    remap = false
)
public abstract class PackagerExtensionEjectToMultiBlockPackagerMixin {
    @Inject(method = "ejectItem", at = @At("HEAD"), cancellable = true, remap = false)
    private void packagedmultiblock$ejectToMultiBlockPackager(CallbackInfo ci) {
        // The mixin class is not statically the target type, so `this` is cast through `Object` to
        // reach the target's methods.
        var extension = (PackagerExtensionBlockEntity)(Object)this;
        var blockEntity = (BlockEntity)(Object)this;
        // A true result means the output was handed over, so the extension's own ejection must not
        // also run on the same slot.
        if (PMBPackageTransferHelper.moveOutputToAdjacentMultiBlockPackager(
            blockEntity.getLevel(),
            blockEntity.getBlockPos(),
            extension.getItemHandler(),
            // slot holding the packaged output
            9
        )) {
            // Cancelling at HEAD skips the whole original `ejectItem` body for this call.
            ci.cancel();
        }
    }
}
