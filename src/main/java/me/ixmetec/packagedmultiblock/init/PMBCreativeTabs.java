/*
 * Adds this mod's packager block item and package item to PackagedAuto's creative tab when the tab
 * contents event fires for that tab.
 */
package me.ixmetec.packagedmultiblock.init;

import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import thelm.packagedauto.creativetab.PackagedAutoCreativeTabs;

public final class PMBCreativeTabs {
    private PMBCreativeTabs() {
        // Utility class
    }

    public static void addToPackagedAutoTab(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab, so every other tab returns here untouched.
        if (!PackagedAutoCreativeTabs.TAB.getKey().equals(event.getTabKey())) {
            return;
        }

        event.accept(PMBBlocks.MULTIBLOCK_PACKAGER_ITEM.get());
        event.accept(PMBItems.PACKAGE.get());
    }
}
