// Stand-in for PackagedAuto.
package thelm.packagedauto.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import thelm.packagedauto.energy.EnergyStorage;
import thelm.packagedauto.inventory.BaseItemHandler;

public class PackagerBlockEntity extends BaseBlockEntity {
	public static final BlockEntityType<PackagerBlockEntity> TYPE = new BlockEntityType<>(PackagerBlockEntity::new, Set.of(), null);
	public static int energyCapacity = 5000;
	public static int energyReq = 500;
	public static int energyUsage = 100;

	public PackagerBlockEntity(BlockPos pos, BlockState state) {
		super(TYPE, pos, state);
		setItemHandler(new BaseItemHandler<>(this, 12));
		setEnergyStorage(new EnergyStorage(this, energyCapacity));
	}

	@Override protected Component getDefaultName() { return Component.translatable("block.packagedauto.packager"); }

	/**
	 * No menu in this stub, unlike PackagedAuto's packager.
	 */
	@Override public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return null; }

	/**
	 * Only ejects here; PackagedAuto's packager also packages items with energy.
	 */
	@Override
	public void tick() {
		if (level != null && !level.isClientSide) {
			ejectItem();
		}
	}

	protected void ejectItem() { ejectSlot(9); }
}
