// Stand-in for Minecraft: blocks and block entities by position, ticked by the host, with
// capability lookup, entities and game time.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level {
	public final boolean isClientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	private long gameTime;

	public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

	/**
	 * Always empty here, unlike Minecraft, whose level exposes the game's registries.
	 */
	public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

	public long getGameTime() { return gameTime; }

	/**
	 * An unset position gives a new state with no block, which counts as air.
	 */
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(null)); }

	/**
	 * The flags argument is ignored: no neighbour updates or client sync happen, unlike Minecraft.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (!old.isAir()) {
			old.onRemove(this, pos, state, false);
		}
		blocks.put(pos, state);
		if (state.getBlock() instanceof EntityBlock entityBlock && getBlockEntity(pos) == null) {
			setBlockEntity(entityBlock.newBlockEntity(pos, state));
		}
		return true;
	}

	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity removed = blockEntities.remove(pos);
		if (removed != null) {
			removed.setRemoved();
		}
	}

	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) { return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context); }

	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

	/** One game tick: every block entity whose block gives a ticker runs it. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		gameTime++;
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			BlockState state = getBlockState(blockEntity.getBlockPos());
			if (state.getBlock() instanceof EntityBlock entityBlock) {
				BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
				if (ticker != null) {
					ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
				}
			}
		}
	}
}
