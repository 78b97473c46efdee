// Stand-in for PackagedAuto's mod class.
package thelm.packagedauto;

import appeng.api.AECapabilities;
import appeng.api.networking.IInWorldGridNodeHost;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.registries.RegisterEvent;
import thelm.packagedauto.block.entity.*;
import thelm.packagedauto.component.PackagedAutoDataComponents;
import thelm.packagedauto.creativetab.PackagedAutoCreativeTabs;
import thelm.packagedauto.item.PackagedAutoItems;

@Mod("packagedauto")
public class PackagedAuto {
	public PackagedAuto(IEventBus modBus) {
		modBus.addListener(RegisterEvent.class, PackagedAutoDataComponents::register);
		PackagedAutoItems.ITEMS.register(modBus);
		PackagedAutoCreativeTabs.TABS.register(modBus);
		modBus.addListener(RegisterCapabilitiesEvent.class, event -> {
			for (var type : java.util.List.of(PackagerBlockEntity.TYPE, PackagerExtensionBlockEntity.TYPE)) {
				event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, type, BaseBlockEntity::getItemHandler);
				event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, type, BaseBlockEntity::getEnergyStorage);
				if (ModList.get().isLoaded("ae2")) {
					event.registerBlockEntity(AECapabilities.IN_WORLD_GRID_NODE_HOST, type, (blockEntity, side) -> blockEntity instanceof IInWorldGridNodeHost host ? host : null);
				}
			}
		});
	}
}
