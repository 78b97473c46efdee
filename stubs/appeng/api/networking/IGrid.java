// Stand-in for AE2.
package appeng.api.networking;

import appeng.api.networking.crafting.ICraftingService;
import appeng.api.networking.energy.IEnergyService;
import appeng.api.networking.storage.IStorageService;

public interface IGrid {
	IEnergyService getEnergyService();

	IStorageService getStorageService();

	ICraftingService getCraftingService();
}
