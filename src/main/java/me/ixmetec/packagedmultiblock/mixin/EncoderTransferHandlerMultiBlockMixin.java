/*
 * Takes over JEI recipe transfer into the encoder when the multiblock recipe type is selected,
 * whatever the recipe's class. That type builds a slot-to-stack map from the recipe's slot view. A
 * missing or empty map is reported as an internal error; otherwise the map is sent to the server
 * when JEI performs the transfer. Other recipe types keep the original handler.
 */
package me.ixmetec.packagedmultiblock.mixin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeType;

import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandlerHelper;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import thelm.packagedauto.api.IPackageRecipeType;
import thelm.packagedauto.integration.jei.RecipeSlotsViewWrapper;
import thelm.packagedauto.menu.EncoderMenu;
import thelm.packagedauto.packet.SetRecipePacket;

@Mixin(targets = "thelm.packagedauto.integration.jei.EncoderTransferHandler", remap = false)
public abstract class EncoderTransferHandlerMultiBlockMixin {
    @Shadow
    @Final
    private IRecipeTransferHandlerHelper transferHelper;

    @Inject(method = "transferRecipe(Lthelm/packagedauto/menu/EncoderMenu;Ljava/lang/Object;Lmezz/jei/api/gui/ingredient/IRecipeSlotsView;Lnet/minecraft/world/entity/player/Player;ZZ)Lmezz/jei/api/recipe/transfer/IRecipeTransferError;", at = @At("HEAD"), cancellable = true, remap = false)
    private void packagedmultiblock$transferAnyRecipeAsProcessing(
        EncoderMenu menu,
        Object recipe,
        IRecipeSlotsView recipeSlots,
        Player player,
        boolean maxTransfer,
        boolean doTransfer,
        CallbackInfoReturnable<IRecipeTransferError> cir) {
        IPackageRecipeType recipeType = menu.patternItemHandler.recipeType;
        if (!isMultiblockRecipeType(recipeType)) {
            return;
        }
        // The wrapper passes the recipe and its slot view to the type together, and the type turns
        // them into a map from slot index to stack.
        Int2ObjectMap<ItemStack> map = recipeType.getRecipeTransferMap(new RecipeSlotsViewWrapper(recipe, recipeSlots));
        if (map == null || map.isEmpty()) {
            // Returning an error makes JEI refuse the transfer instead of falling back to the
            // original handler.
            cir.setReturnValue(transferHelper.createInternalError());
            return;
        }
        // JEI also calls this with doTransfer false to test whether a transfer is possible, so the
        // packet is only sent on a real transfer.
        if (doTransfer) {
            PacketDistributor.sendToServer(new SetRecipePacket(map));
        }
        // A null result means no error to JEI, and setting it cancels the original method.
        cir.setReturnValue(null);
    }

    private static boolean isMultiblockRecipeType(IPackageRecipeType recipeType) {
        return recipeType != null && MultiBlockPackageRecipeType.NAME.equals(recipeType.getName());
    }
}
