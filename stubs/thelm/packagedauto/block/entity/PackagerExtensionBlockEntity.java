// Stand-in for PackagedAuto.
package thelm.packagedauto.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;
import thelm.packagedauto.energy.EnergyStorage;
import thelm.packagedauto.inventory.BaseItemHandler;

public class PackagerExtensionBlockEntity extends BaseBlockEntity {
	public static final BlockEntityType<PackagerExtensionBlockEntity> TYPE = new BlockEntityType<>(PackagerExtensionBlockEntity::new, Set.of(), null);
	public final ItemStackHandler listStackItemHandler = new ItemStackHandler(1);

	public PackagerExtensionBlockEntity(BlockPos pos, BlockState state) {
		super(TYPE, pos, state);
		setItemHandler(new BaseItemHandler<>(this, 11));
		setEnergyStorage(new EnergyStorage(this, PackagerBlockEntity.energyCapacity));
	}

	@Override protected Component getDefaultName() { return Component.translatable("block.packagedauto.packager_extension"); }

	/**
	 * No menu in this stub, unlike PackagedAuto's packager extension.
	 */
	@Override public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return null; }

	@Override
	public void tick() {
		if (level != null && !level.isClientSide) {
			ejectItem();
		}
	}

	protected void ejectItem() { ejectSlot(9); }
}
