/*
 * Draws a half-size Packaged Auto package icon over PMB package items in slots. The translate by 8
 * plus the 0.5 scale shrink the 16-pixel item to 8 pixels in the slot's top-right quarter.
 */
package me.ixmetec.packagedmultiblock.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.IItemDecorator;

import thelm.packagedauto.item.PackagedAutoItems;

/**
 * Renders a small package badge on PMB package items.
 */
public final class PMBPackageBadgeDecorator implements IItemDecorator {
    private static final float BADGE_SCALE = 0.5f;
    /**
     * Raises the badge's depth so it is drawn in front of the slot's own item.
     */
    private static final float BADGE_Z = 16f;

    @Override
    public boolean render(GuiGraphics guiGraphics, Font font, ItemStack stack, int xOffset, int yOffset) {
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(xOffset + 8f, yOffset, BADGE_Z);
        guiGraphics.pose().scale(BADGE_SCALE, BADGE_SCALE, 1f);
        guiGraphics.renderFakeItem(PackagedAutoItems.PACKAGE.toStack(), 0, 0);
        guiGraphics.pose().popPose();
        return true;
    }
}
