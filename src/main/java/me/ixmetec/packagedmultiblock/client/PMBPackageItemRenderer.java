/*
 * Renders a PMB package item as the stack it wraps, passing the drawing to the vanilla item
 * renderer. If no display stack is stored, or the stored one is itself a PMB package, the plain
 * Packaged Auto package icon is shown instead.
 */
package me.ixmetec.packagedmultiblock.client;

import com.mojang.blaze3d.vertex.PoseStack;

import me.ixmetec.packagedmultiblock.init.PMBItems;
import me.ixmetec.packagedmultiblock.item.PMBPackageItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import thelm.packagedauto.item.PackagedAutoItems;

public final class PMBPackageItemRenderer extends BlockEntityWithoutLevelRenderer {
    public PMBPackageItemRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet modelSet) {
        super(dispatcher, modelSet);
    }

    @Override
    public void renderByItem(
            ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
            MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemStack display = PMBPackageItem.getDisplayStack(stack);
        // A PMB package display stack must be swapped out. Rendering it would route back into this
        // renderer and recurse without end.
        ItemStack renderStack = display.isEmpty() || display.is(PMBItems.PACKAGE.get())
                ? PackagedAutoItems.PACKAGE.toStack()
                : display;
        poseStack.pushPose();
        // Moves the origin to the centre of the unit block space this renderer draws in, so the
        // delegated item render is centred.
        poseStack.translate(0.5f, 0.5f, 0.5f);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.getItemRenderer().renderStatic(
                renderStack.copy(),
                displayContext,
                packedLight,
                packedOverlay,
                poseStack,
                buffer,
                minecraft.level,
                0);
        poseStack.popPose();
    }
}
