// Stand-in for PackagedAuto.
package thelm.packagedauto.component;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.RegisterEvent;
import thelm.packagedauto.api.*;

public final class PackagedAutoDataComponents {
	public static final DataComponentType<IPackageRecipeInfo> RECIPE = DataComponentType.<IPackageRecipeInfo>builder()
			.persistent(IPackageRecipeInfo.CODEC).networkSynchronized(IPackageRecipeInfo.STREAM_CODEC).build();
	public static final DataComponentType<Integer> PACKAGE_INDEX = DataComponentType.<Integer>builder()
			.persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build();
	public static final DataComponentType<List<IPackageRecipeInfo>> RECIPE_LIST = DataComponentType.<List<IPackageRecipeInfo>>builder()
			.persistent(IPackageRecipeInfo.CODEC.listOf()).networkSynchronized(IPackageRecipeInfo.STREAM_CODEC.listOf()).build();
	public static final DataComponentType<PatternType> PATTERN_TYPE = DataComponentType.<PatternType>builder()
			.persistent(Codec.STRING.xmap(PatternType::valueOf, PatternType::name))
			.networkSynchronized(ByteBufCodecs.STRING_UTF8.map(PatternType::valueOf, PatternType::name)).build();
	public static final DataComponentType<Object> VOLUME_PACKAGE_STACK = DataComponentType.builder().build();

	public static void register(RegisterEvent event) {
		register(event, "recipe", RECIPE);
		register(event, "package_index", PACKAGE_INDEX);
		register(event, "recipe_list", RECIPE_LIST);
		register(event, "pattern_type", PATTERN_TYPE);
		register(event, "volume_package_stack", VOLUME_PACKAGE_STACK);
	}

	private static void register(RegisterEvent event, String name, DataComponentType<?> type) { event.register(Registries.DATA_COMPONENT_TYPE, ResourceLocation.fromNamespaceAndPath("packagedauto", name), () -> type); }
}
