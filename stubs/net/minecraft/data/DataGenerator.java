// Stand-in for Minecraft's data generator.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
	private final PackOutput packOutput;
	private final List<DataProvider> providers = new ArrayList<>();

	public DataGenerator(Path outputFolder) { this.packOutput = new PackOutput(outputFolder); }

	public PackOutput getPackOutput() { return packOutput; }

	public <T extends DataProvider> T addProvider(boolean run, T provider) {
		if (run) {
			providers.add(provider);
		}
		return provider;
	}

	/**
	 * Writes every file anew; no hash cache skips unchanged output as in the game.
	 */
	public void run() { providers.forEach(provider -> provider.run(CachedOutput.NO_CACHE).join()); }
}
