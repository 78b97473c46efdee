/*
 * While the multiblock recipe type is selected, any change to the encoder's result slot cuts the
 * stack there to a count of one.
 */
package me.ixmetec.packagedmultiblock.mixin;

import me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeType;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import thelm.packagedauto.inventory.EncoderPatternItemHandler;

@Mixin(EncoderPatternItemHandler.class)
public abstract class EncoderPatternItemHandlerMultiBlockMixin {
    /**
     * Injected at the head, so the count is set before the rest of onContentsChanged runs.
     */
    @Inject(method = "onContentsChanged", at = @At("HEAD"))
    private void packagedmultiblock$forceSingleOutputCount(int slot, CallbackInfo ci) {
        EncoderPatternItemHandler handler = (EncoderPatternItemHandler) (Object) this;
        if (slot != MultiBlockPackageRecipeType.RESULT_SLOT
            || handler.recipeType == null
            || !handler.recipeType.getName().equals(MultiBlockPackageRecipeType.NAME)) {
            return;
        }
        ItemStack stack = handler.getStackInSlot(slot);
        if (!stack.isEmpty()) {
            stack.setCount(1);
        }
    }
}
