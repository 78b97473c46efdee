/*
 * Draws the multiblock packager GUI on Packaged Auto's packager background. The progress arrow and
 * energy bar are drawn from the block entity's scaled values, along with centred titles and an
 * energy tooltip on hover.
 */
package me.ixmetec.packagedmultiblock.client.screen;

import me.ixmetec.packagedmultiblock.menu.MultiBlockPackagerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import thelm.packagedauto.client.screen.BaseScreen;

public class MultiBlockPackagerScreen extends BaseScreen<MultiBlockPackagerMenu> {
    private static final ResourceLocation BACKGROUND =
            ResourceLocation.parse("packagedauto:textures/gui/packager.png");

    public MultiBlockPackagerScreen(MultiBlockPackagerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected ResourceLocation getBackgroundTexture() {
        return BACKGROUND;
    }

    @Override
    protected void renderBgAdditional(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        // The arrow comes from u 176, v 0, and its width is progress scaled to 22 pixels, so it
        // fills left to right. At half progress it is 11 pixels wide.
        graphics.blit(BACKGROUND, leftPos + 102, topPos + 53, 176, 0,
                menu.blockEntity.getScaledProgress(22), 16);
        int scaledEnergy = menu.blockEntity.getScaledEnergy(40);
        // The bar is anchored to the bottom of a 40-pixel area. With scaledEnergy 10 it is drawn
        // at y topPos+40..49, using texture rows 46..55, so it grows upward.
        graphics.blit(BACKGROUND, leftPos + 10, topPos + 10 + 40 - scaledEnergy, 176, 56 - scaledEnergy, 12,
                scaledEnergy);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        String title = menu.blockEntity.getDisplayName().getString();
        graphics.drawString(font, title, imageWidth / 2 - font.width(title) / 2, 6, 0x404040, false);

        graphics.drawString(font, menu.inventory.getDisplayName().getString(),
                menu.getPlayerInvX(), menu.getPlayerInvY() - 11, 0x404040, false);

        // Mouse coordinates are made relative to the GUI, matching the 12-by-40 energy bar at
        // 10..21 by 10..49. The tooltip position is relative too, because labels are drawn in
        // GUI-local space.
        if (mouseX - leftPos >= 10 && mouseY - topPos >= 10 && mouseX - leftPos <= 21 && mouseY - topPos <= 49) {
            graphics.renderTooltip(font,
                    Component.literal(menu.blockEntity.getEnergyStorage().getEnergyStored() + " / " + menu.blockEntity.getEnergyStorage().getMaxEnergyStored() + " FE"),
                    mouseX - leftPos, mouseY - topPos);
        }
        super.renderLabels(graphics, mouseX, mouseY);
    }
}
