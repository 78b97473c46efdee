// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
	private final int maxStackSize;

	public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

	@Override public Item asItem() { return this; }

	public int getMaxStackSize() { return maxStackSize; }

	/**
	 * Builds a new holder on each call; the game hands back one stored holder.
	 */
	public Holder.Reference<Item> builtInRegistryHolder() { return new Holder.Reference<>(BuiltInRegistries.ITEM, this); }

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
		// Slashes in the path stay as they are here; the game turns them into dots.
		return "item." + id.getNamespace() + "." + id.getPath();
	}

	public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }

	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }

	public ItemStack getDefaultInstance() { return new ItemStack(this); }

	public interface TooltipContext {
	}

	public static class Properties {
		int maxStackSize = 64;

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}
	}
}
