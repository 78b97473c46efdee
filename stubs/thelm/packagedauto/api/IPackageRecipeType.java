// Stand-in for PackagedAuto.
package thelm.packagedauto.api;

import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.ints.*;
import java.util.List;
import net.minecraft.core.Vec3i;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IPackageRecipeType {
	ResourceLocation getName();

	MutableComponent getDisplayName();

	MutableComponent getShortDisplayName();

	MapCodec<? extends IPackageRecipeInfo> getRecipeInfoMapCodec();

	Codec<? extends IPackageRecipeInfo> getRecipeInfoCodec();

	StreamCodec<RegistryFriendlyByteBuf, ? extends IPackageRecipeInfo> getRecipeInfoStreamCodec();

	IPackageRecipeInfo generateRecipeInfoFromStacks(List<ItemStack> inputs, List<ItemStack> outputs, Level level);

	IntSet getEnabledSlots();

	boolean canSetOutput();

	boolean hasMachine();

	boolean hasCraftingRemainingItem();

	List<ResourceLocation> getJEICategories();

	Int2ObjectMap<ItemStack> getRecipeTransferMap(IRecipeSlotsViewWrapper recipeLayoutWrapper);

	Object getRepresentation();

	Vec3i getSlotColor(int slot);
}
