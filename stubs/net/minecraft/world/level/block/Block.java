// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	public static final Map<Block, Item> ITEMS = new IdentityHashMap<>();
	private final BlockState defaultState = new BlockState(this);

	/**
	 * The properties are ignored here, whereas Minecraft reads hardness, sound and other settings
	 * from them.
	 */
	public Block(Properties properties) {
	}

	public BlockState defaultBlockState() { return defaultState; }

	@Override public Item asItem() { return ITEMS.get(this); }

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
		return "block." + id.getNamespace() + "." + id.getPath();
	}

	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
	}

	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player) { return InteractionResult.PASS; }

	public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.getBlock() != newState.getBlock()) {
			level.removeBlockEntity(pos);
		}
	}

	public static class Properties {
		public static Properties of() { return new Properties(); }
	}
}
