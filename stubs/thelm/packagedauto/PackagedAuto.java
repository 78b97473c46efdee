// Stand-in for PackagedAuto's mod class.
package thelm.packagedauto;

import net.neoforged.bus.api.IEventBus;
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
			}
		});
	}
}
