// Stand-in for NeoForge's mod loader.
package net.neoforged.fml;

import java.util.*;

public final class ModList {
	private static final ModList INSTANCE = new ModList();
	public final Set<String> mods = new LinkedHashSet<>();

	public static ModList get() { return INSTANCE; }

	public boolean isLoaded(String modId) { return mods.contains(modId); }
}
