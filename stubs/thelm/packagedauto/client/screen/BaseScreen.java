// Stand-in for PackagedAuto.
package thelm.packagedauto.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import thelm.packagedauto.slot.FalseCopySlot;

public abstract class BaseScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
	public BaseScreen(T menu, Inventory inventory, Component title) { super(menu, inventory, title); }

	protected abstract ResourceLocation getBackgroundTexture();

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
		graphics.blit(getBackgroundTexture(), leftPos, topPos, 0, 0, imageWidth, imageHeight);
		renderBgAdditional(graphics, partialTicks, mouseX, mouseY);
	}

	protected void renderBgAdditional(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
	}

	/**
	 * Here other clicks are ignored (no super call) and a blank screen opens; PackagedAuto's asks
	 * for an amount.
	 */
	@Override
	protected void slotClicked(Slot slot, int slotId, int mouseButton, ClickType type) {
		if (slot instanceof FalseCopySlot && !slot.getItem().isEmpty() && menu.getCarried().isEmpty()) {
			minecraft.setScreen(new Screen(Component.literal("Amount for slot " + slot.getSlotIndex())));
		}
	}
}
