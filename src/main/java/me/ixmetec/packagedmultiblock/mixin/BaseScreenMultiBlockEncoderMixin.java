/*
 * Cancels slotClicked on the encoder screen for a plain left click on the result slot while the
 * multiblock recipe type is selected. Clicks on other slots, on other screens or with other recipe
 * types pass through unchanged. Shift-clicks, clicks on an empty slot and clicks while holding a
 * stack also pass through.
 */
package me.ixmetec.packagedmultiblock.mixin;

import me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeType;

import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import thelm.packagedauto.client.screen.BaseScreen;
import thelm.packagedauto.client.screen.EncoderScreen;
import thelm.packagedauto.slot.FalseCopySlot;

@Mixin(BaseScreen.class)
public abstract class BaseScreenMultiBlockEncoderMixin {
    @Inject(method = "slotClicked", at = @At("HEAD"), cancellable = true)
    private void packagedmultiblock$disableOutputAmountScreen(Slot slot, int slotId, int mouseButton, ClickType type, CallbackInfo ci) {
        // Only non-shift left clicks (button 0) on a non-empty FalseCopySlot go further.
        if (!(slot instanceof FalseCopySlot) || mouseButton != 0 || type == ClickType.QUICK_MOVE || slot.getItem().isEmpty()) {
            return;
        }
        // The cast goes through Object because the mixin class is not a BaseScreen at compile
        // time.
        BaseScreen<?> screen = (BaseScreen<?>) (Object) this;
        // A stack on the cursor leaves the click alone, so items can still be placed into the
        // slot.
        if (!(screen instanceof EncoderScreen encoderScreen) || !encoderScreen.menu.getCarried().isEmpty()) {
            return;
        }
        if (slot.getSlotIndex() == MultiBlockPackageRecipeType.RESULT_SLOT
            && encoderScreen.menu.patternItemHandler.recipeType != null
            && encoderScreen.menu.patternItemHandler.recipeType.getName().equals(MultiBlockPackageRecipeType.NAME)) {
            ci.cancel();
        }
    }
}
