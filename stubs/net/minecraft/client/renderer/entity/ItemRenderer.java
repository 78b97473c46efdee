// Stand-in for Minecraft's renderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	public final List<String> drawn = new ArrayList<>();

	/**
	 * Records text instead of rendering; light, overlay and buffer are ignored.
	 */
	public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
			MultiBufferSource buffer, Level level, int seed) {
		drawn.add(stack + " " + context + " " + poseStack.describe(0, 0));
	}
}
