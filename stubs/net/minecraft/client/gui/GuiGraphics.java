// Stand-in for Minecraft's client.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RegisterItemDecorationsEvent;

public class GuiGraphics {
	/**
	 * Nothing is rendered: each call appends a text line here instead.
	 */
	public final List<String> drawn = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public PoseStack pose() { return pose; }

	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { drawn.add("blit " + texture + " " + pose.describe(x, y) + " uv " + u + "," + v + " size " + width + "x" + height); }

	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.add("text '" + text + "' " + pose.describe(x, y));
		return x + font.width(text);
	}

	public void renderTooltip(Font font, Component text, int x, int y) { drawn.add("tooltip '" + text.getString() + "' " + pose.describe(x, y)); }

	/** Runs the decorators registered for the stack's item. */
	public void renderItemDecorations(Font font, ItemStack stack, int x, int y) { RegisterItemDecorationsEvent.DECORATORS.getOrDefault(stack.getItem(), List.of()).forEach(d -> d.render(this, font, stack, x, y)); }

	public void renderFakeItem(ItemStack stack, int x, int y) { drawn.add("item " + stack + " " + pose.describe(x, y)); }
}
