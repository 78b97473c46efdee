// Stand-in for PackagedAuto.
package thelm.packagedauto.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import thelm.packagedauto.inventory.EncoderPatternItemHandler;
import thelm.packagedauto.slot.FalseCopySlot;

public class EncoderMenu extends AbstractContainerMenu {
	public final EncoderPatternItemHandler patternItemHandler;

	public EncoderMenu(int containerId, Inventory inventory, EncoderPatternItemHandler patternItemHandler) {
		// This stub passes a null menu type, whereas PackagedAuto's encoder menu uses its
		// registered MenuType.
		super(null, containerId);
		this.patternItemHandler = patternItemHandler;
		for (int i = 0; i < 90; i++) {
			addSlot(new FalseCopySlot(patternItemHandler, i, 8 + i % 9 * 18, i < 81 ? 18 + i / 9 * 18 : 186));
		}
	}
}
