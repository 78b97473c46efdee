// Stand-in for PackagedAuto.
package thelm.packagedauto.api;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public interface IPackageRecipeInfo {
	Codec<IPackageRecipeInfo> CODEC = ResourceLocation.CODEC.dispatch("type", info -> info.getRecipeType().getName(),
			name -> PackagedAutoApi.instance().getRecipeType(name).getRecipeInfoMapCodec());
	@SuppressWarnings("unchecked")
	StreamCodec<RegistryFriendlyByteBuf, IPackageRecipeInfo> STREAM_CODEC = StreamCodec.of((buf, info) -> {
		buf.writeUtf(info.getRecipeType().getName().toString());
		((StreamCodec<RegistryFriendlyByteBuf, IPackageRecipeInfo>) info.getRecipeType().getRecipeInfoStreamCodec()).encode(buf, info);
	}, buf -> PackagedAutoApi.instance().getRecipeType(ResourceLocation.parse(buf.readUtf())).getRecipeInfoStreamCodec().decode(buf));

	IPackageRecipeType getRecipeType();

	boolean isValid();

	boolean isCraftable();

	List<ItemStack> getInputs();

	List<ItemStack> getOutputs();

	List<IPackagePattern> getPatterns();

	default List<IPackagePattern> getExtraPatterns() { return List.of(); }

	default boolean validPatternIndex(int index) { return index >= 0 && index < getPatterns().size(); }
}
