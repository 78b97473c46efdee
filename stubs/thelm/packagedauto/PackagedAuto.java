// Stand-in for PackagedAuto's mod class (not served here): registers its items, components, tab
// and the capabilities of its packagers and extensions.
package thelm.packagedauto;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import thelm.packagedauto.block.entity.BaseBlockEntity;
import thelm.packagedauto.block.entity.PackagerBlockEntity;
import thelm.packagedauto.block.entity.PackagerExtensionBlockEntity;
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
