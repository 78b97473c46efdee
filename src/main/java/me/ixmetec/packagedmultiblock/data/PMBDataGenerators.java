/*
 * Adds the recipe provider to data generation, but only when server data is included.
 */
package me.ixmetec.packagedmultiblock.data;

import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class PMBDataGenerators {
    public static void gatherData(GatherDataEvent event) {
        event.getGenerator().addProvider(
                event.includeServer(),
                new PMBRecipeProvider(event.getGenerator().getPackOutput()));
    }

    private PMBDataGenerators() {
    }
}
