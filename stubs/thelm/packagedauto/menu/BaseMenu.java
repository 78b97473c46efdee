// Stand-in for PackagedAuto.
package thelm.packagedauto.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import thelm.packagedauto.block.entity.BaseBlockEntity;

public abstract class BaseMenu<T extends BaseBlockEntity> extends AbstractContainerMenu {
	public final T blockEntity;
	public final Inventory inventory;

	protected BaseMenu(MenuType<?> menuType, int containerId, Inventory inventory, T blockEntity) {
		super(menuType, containerId);
		this.blockEntity = blockEntity;
		this.inventory = inventory;
	}

	public int getPlayerInvX() { return 8; }

	public int getPlayerInvY() { return 84; }

	protected void setupPlayerInventory() {
		for (int i = 0; i < 36; i++) {
			int row = i < 9 ? 3 : i / 9 - 1;
			addSlot(new Slot(inventory, i, getPlayerInvX() + i % 9 * 18, getPlayerInvY() + row * 18 + (i < 9 ? 4 : 0)));
		}
	}
}
