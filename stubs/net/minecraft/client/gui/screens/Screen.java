// Stand-in for Minecraft's client.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class Screen {
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;

	/**
	 * The title is dropped; Minecraft's Screen keeps it.
	 */
	public Screen(Component title) {
	}

	public void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		init();
	}

	protected void init() {
	}

	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
	}

	public static boolean hasShiftDown() { return Minecraft.getInstance().shiftKeyDown; }
}
