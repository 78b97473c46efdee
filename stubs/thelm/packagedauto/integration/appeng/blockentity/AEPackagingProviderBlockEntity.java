// Stand-in for PackagedAuto.
package thelm.packagedauto.integration.appeng.blockentity;

import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import thelm.packagedauto.api.*;
import thelm.packagedauto.block.entity.PackagingProviderBlockEntity;
import thelm.packagedauto.integration.appeng.recipe.*;

public class AEPackagingProviderBlockEntity extends PackagingProviderBlockEntity {
	private IManagedGridNode mainNode;

	public AEPackagingProviderBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

	public IManagedGridNode getMainNode() {
		if (mainNode == null) {
			mainNode = GridHelper.createManagedNode(this, (owner, node) -> owner.setChanged());
		}
		return mainNode;
	}

	public List<IPatternDetails> getAvailablePatterns() {
		if (!getMainNode().isActive()) {
			return List.of();
		}
		List<IPatternDetails> patterns = new ArrayList<>();
		for (IPackageRecipeInfo recipe : recipeList) {
			if (!recipe.isValid()) {
				continue;
			}
			if (provideDirect) {
				patterns.add(new DirectCraftingPatternDetails(recipe, level.registryAccess()));
			}
			if (providePackaging) {
				for (IPackagePattern pattern : recipe.getPatterns()) {
					patterns.add(new PackageCraftingPatternDetails(pattern, level.registryAccess()));
				}
			}
			if (provideUnpackaging) {
				patterns.add(new RecipeCraftingPatternDetails(recipe, level.registryAccess()));
			}
		}
		return patterns;
	}
}
