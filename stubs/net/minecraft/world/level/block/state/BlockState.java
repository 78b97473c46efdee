// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public final class BlockState {
	private final Block block;

	public BlockState(Block block) { this.block = block; }

	public Block getBlock() { return block; }

	/**
	 * Air here means no block at all, as this stub has no air block.
	 */
	public boolean isAir() { return block == null; }

	/** A player using the block with an empty hand. */
	public InteractionResult useWithoutItem(Level level, Player player, BlockPos pos) { return block.useWithoutItem(this, level, pos, player); }

	public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { block.onRemove(this, level, pos, newState, movedByPiston); }
}
