// Stand-in for PackagedAuto.
package thelm.packagedauto.api;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public final class PackagedAutoApi {
	private static final PackagedAutoApi INSTANCE = new PackagedAutoApi();
	private final Map<ResourceLocation, IPackageRecipeType> recipeTypes = new LinkedHashMap<>();

	public static PackagedAutoApi instance() { return INSTANCE; }

	/** False when a type of that name is already registered. */
	public boolean registerRecipeType(IPackageRecipeType type) { return recipeTypes.putIfAbsent(type.getName(), type) == null; }

	public IPackageRecipeType getRecipeType(ResourceLocation name) { return recipeTypes.get(name); }
}
