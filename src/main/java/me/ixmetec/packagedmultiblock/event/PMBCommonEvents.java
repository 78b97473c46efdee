/*
 * Exposes the multiblock packager block entity's item handler and energy storage as NeoForge block
 * capabilities. Each query's side goes to the block entity, which picks the handler returned.
 */
package me.ixmetec.packagedmultiblock.event;

import me.ixmetec.packagedmultiblock.init.PMBBlockEntities;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

@EventBusSubscriber(modid = "packagedmultiblock", bus = EventBusSubscriber.Bus.MOD)
public final class PMBCommonEvents {
    private PMBCommonEvents() {
    }

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The side is passed through as given, including null for queries that name no side.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK,
                PMBBlockEntities.MULTIBLOCK_PACKAGER.get(),
                (blockEntity, side) -> blockEntity.getItemHandler(side));
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK,
                PMBBlockEntities.MULTIBLOCK_PACKAGER.get(),
                (blockEntity, side) -> blockEntity.getEnergyStorage(side));
    }
}
