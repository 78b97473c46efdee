/*
 * Builds one data file during data generation: it parses the shaped crafting recipe text into JSON
 * and saves it under the pack output folder given at construction. The output root is the only
 * state the provider holds.
 */
package me.ixmetec.packagedmultiblock.data;

import com.google.gson.JsonParser;

import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

/**
 * Writes the multiblock packager's crafting recipe: a PackagedAuto packager ringed by iron ingots.
 */
public final class PMBRecipeProvider implements DataProvider {
    /**
     * The recipe is kept as JSON text, so a syntax error in it shows up only when run parses it.
     */
    private static final String RECIPE = """
            {
              "type": "minecraft:crafting_shaped",
              "category": "misc",
              "key": {
                "I": {"item": "minecraft:iron_ingot"},
                "P": {"item": "packagedauto:packager"}
              },
              "pattern": ["III", "IPI", "III"],
              "result": {"count": 1, "id": "packagedmultiblock:multiblock_packager"}
            }""";

    private final PackOutput output;

    public PMBRecipeProvider(PackOutput output) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // The recipe is written through the cache with saveStable. The path must stay the one
        // BootTest compares byte for byte against the copy in src/main/resources.
        return DataProvider.saveStable(cache, JsonParser.parseString(RECIPE),
                output.getOutputFolder().resolve("data/packagedmultiblock/recipe/multiblock_packager.json"));
    }

    @Override
    public String getName() {
        return "Recipes: packagedmultiblock";
    }
}
