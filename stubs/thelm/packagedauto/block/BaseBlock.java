// Stand-in for PackagedAuto.
package thelm.packagedauto.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import thelm.packagedauto.block.entity.BaseBlockEntity;

public abstract class BaseBlock extends Block implements EntityBlock {
	protected BaseBlock(Properties properties) { super(properties); }

	@Override
	public abstract BaseBlockEntity newBlockEntity(BlockPos pos, BlockState state);

	@Override
	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player) {
		if (!level.isClientSide && level.getBlockEntity(pos) instanceof BaseBlockEntity blockEntity) {
			player.openMenu(blockEntity, buf -> buf.writeBlockPos(pos));
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		if (placer instanceof Player player && level.getBlockEntity(pos) instanceof BaseBlockEntity blockEntity) {
			blockEntity.setOwner(player);
		}
	}

	@Override
	public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.getBlock() != newState.getBlock() && level.getBlockEntity(pos) instanceof BaseBlockEntity blockEntity) {
			for (int i = 0; i < blockEntity.getItemHandler().getSlots(); i++) {
				ItemStack stack = blockEntity.getItemHandler().getStackInSlot(i);
				if (!stack.isEmpty()) {
					level.addFreshEntity(new ItemEntity(level, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack.copy()));
				}
			}
		}
		super.onRemove(state, level, pos, newState, movedByPiston);
	}
}
