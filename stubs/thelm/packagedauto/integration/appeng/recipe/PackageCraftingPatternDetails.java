// Stand-in for PackagedAuto.
package thelm.packagedauto.integration.appeng.recipe;

import appeng.api.crafting.IPatternDetails;
import appeng.api.stacks.GenericStack;
import java.util.List;
import net.minecraft.core.HolderLookup;
import thelm.packagedauto.api.IPackagePattern;

public class PackageCraftingPatternDetails implements IPatternDetails {
	public final IPackagePattern pattern;

	public PackageCraftingPatternDetails(IPackagePattern pattern, HolderLookup.Provider registries) { this.pattern = pattern; }

	@Override public List<GenericStack> getOutputs() { return List.of(GenericStack.fromItemStack(pattern.getOutput())); }
}
