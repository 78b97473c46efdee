// Stand-in for PackagedAuto.
package thelm.packagedauto.menu.factory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.IContainerFactory;

public class PositionalBlockEntityMenuFactory<C extends AbstractContainerMenu, T extends BlockEntity> implements IContainerFactory<C> {
	private final Factory<C, T> factory;

	public PositionalBlockEntityMenuFactory(Factory<C, T> factory) { this.factory = factory; }

	@SuppressWarnings("unchecked")
	@Override public C create(int containerId, Inventory inventory, RegistryFriendlyByteBuf data) { return factory.create(containerId, inventory, (T) inventory.player.level().getBlockEntity(data.readBlockPos())); }

	@FunctionalInterface
	public interface Factory<C extends AbstractContainerMenu, T extends BlockEntity> {
		C create(int containerId, Inventory inventory, T blockEntity);
	}
}
