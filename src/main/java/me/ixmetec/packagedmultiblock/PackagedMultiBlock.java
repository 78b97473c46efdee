/*
 * Serves as the mod's entry point. The constructor registers data components, blocks, block
 * entities, items and menus on the mod event bus, then adds listeners for the creative tab and
 * data generation. The AE2 event handler is registered only when AE2 is loaded. Common setup then
 * registers the multiblock recipe type with PackagedAuto.
 */
package me.ixmetec.packagedmultiblock;

import com.mojang.logging.LogUtils;

import me.ixmetec.packagedmultiblock.data.PMBDataGenerators;
import me.ixmetec.packagedmultiblock.init.PMBBlockEntities;
import me.ixmetec.packagedmultiblock.init.PMBBlocks;
import me.ixmetec.packagedmultiblock.init.PMBCreativeTabs;
import me.ixmetec.packagedmultiblock.init.PMBDataComponents;
import me.ixmetec.packagedmultiblock.init.PMBItems;
import me.ixmetec.packagedmultiblock.init.PMBMenus;
import me.ixmetec.packagedmultiblock.integration.appeng.PMBAppEngEventHandler;
import me.ixmetec.packagedmultiblock.recipe.MultiBlockPackageRecipeType;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

import thelm.packagedauto.api.PackagedAutoApi;

@Mod(PackagedMultiBlock.MODID)
public final class PackagedMultiBlock {
    public static final String MODID = "packagedmultiblock";
    public static final Logger LOGGER = LogUtils.getLogger();

    public PackagedMultiBlock(IEventBus modBus) {
        PMBDataComponents.register(modBus);
        PMBBlocks.register(modBus);
        PMBBlockEntities.register(modBus);
        PMBItems.register(modBus);
        PMBMenus.register(modBus);

        modBus.addListener(PMBCreativeTabs::addToPackagedAutoTab);
        modBus.addListener(PMBDataGenerators::gatherData);
        // The handler is only referenced inside this check, so its class is only used when AE2 is
        // present.
        if (ModList.get().isLoaded("ae2")) {
            modBus.register(PMBAppEngEventHandler.INSTANCE);
        }
        modBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Common setup runs in parallel, so enqueueWork defers the recipe type registration to the
        // main thread.
        event.enqueueWork(
                () -> {
                    boolean registered =
                            PackagedAutoApi.instance()
                                    .registerRecipeType(MultiBlockPackageRecipeType.INSTANCE);
                    // A false result from registerRecipeType is only logged as a warning, so a
                    // repeat registration does not stop loading.
                    if (registered) {
                        LOGGER.info(
                                "Registered PackagedAuto multiblock recipe type: {}",
                                MultiBlockPackageRecipeType.NAME);
                    } else {
                        LOGGER.warn(
                                "PackagedAuto multiblock recipe type was already registered: {}",
                                MultiBlockPackageRecipeType.NAME);
                    }
                });
    }
}
