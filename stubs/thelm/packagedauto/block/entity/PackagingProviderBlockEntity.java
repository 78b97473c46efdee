// Stand-in for PackagedAuto.
package thelm.packagedauto.block.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import thelm.packagedauto.api.IPackageRecipeInfo;

public class PackagingProviderBlockEntity extends BaseBlockEntity {
	public static final BlockEntityType<PackagingProviderBlockEntity> TYPE = new BlockEntityType<>(PackagingProviderBlockEntity::new, Set.of(), null);
	public List<IPackageRecipeInfo> recipeList = new ArrayList<>();
	public boolean provideDirect = true;
	public boolean providePackaging = true;
	public boolean provideUnpackaging = true;

	public PackagingProviderBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

	@Override protected Component getDefaultName() { return Component.translatable("block.packagedauto.packaging_provider"); }

	/**
	 * No menu in this stub, unlike PackagedAuto's packaging provider.
	 */
	@Override public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return null; }
}
