// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		Block.ITEMS.put(block, this);
	}

	public Block getBlock() { return block; }

	@Override public String getDescriptionId() { return block.getDescriptionId(); }

	/** Places the block where the player aims, as the host does on use. */
	public InteractionResult place(Level level, BlockPos pos, Player player, ItemStack stack) {
		// Nothing is checked and creative players still lose the item, unlike Minecraft.
		BlockState state = block.defaultBlockState();
		level.setBlock(pos, state, 3);
		block.setPlacedBy(level, pos, state, player, stack);
		stack.shrink(1);
		return InteractionResult.SUCCESS;
	}
}
