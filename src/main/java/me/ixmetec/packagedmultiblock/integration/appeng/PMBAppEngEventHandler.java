/*
 * Exposes the AE2 in-world grid node host capability on the multiblock packager block entity type,
 * answering only for the AE-connected entity class.
 */
package me.ixmetec.packagedmultiblock.integration.appeng;

import appeng.api.AECapabilities;

import me.ixmetec.packagedmultiblock.blockentity.AEMultiBlockPackagerBlockEntity;
import me.ixmetec.packagedmultiblock.init.PMBBlockEntities;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public final class PMBAppEngEventHandler {
    public static final PMBAppEngEventHandler INSTANCE = new PMBAppEngEventHandler();

    private PMBAppEngEventHandler() {
        // Singleton
    }

    @SubscribeEvent
    public void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                AECapabilities.IN_WORLD_GRID_NODE_HOST,
                PMBBlockEntities.MULTIBLOCK_PACKAGER.get(),
                (be, side) -> be instanceof AEMultiBlockPackagerBlockEntity ae ? ae : null);
    }
}
