// Stand-in for NeoForge.
package net.neoforged.neoforge.client;

import net.minecraft.client.gui.*;
import net.minecraft.world.item.ItemStack;

public interface IItemDecorator {
	boolean render(GuiGraphics guiGraphics, Font font, ItemStack stack, int xOffset, int yOffset);
}
