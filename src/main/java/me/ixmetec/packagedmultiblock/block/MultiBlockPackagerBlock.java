package me.ixmetec.packagedmultiblock.block;

import me.ixmetec.packagedmultiblock.init.PMBBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import thelm.packagedauto.block.BaseBlock;
import thelm.packagedauto.block.entity.BaseBlockEntity;

/**
 * Ticks the block entity through BaseBlockEntity::tick; BaseBlock opens its menu, records the placing
 * player as owner and drops the contents when the block is broken.
 */
public class MultiBlockPackagerBlock extends BaseBlock {
    public MultiBlockPackagerBlock() {
        super(Properties.of());
    }

    @Override
    public BaseBlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return PMBBlockEntities.MULTIBLOCK_PACKAGER.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return BaseBlockEntity::tick;
    }
}
