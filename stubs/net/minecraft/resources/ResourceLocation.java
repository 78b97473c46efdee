// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.*;

public record ResourceLocation(String namespace, String path) {
	public static final Codec<ResourceLocation> CODEC = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);
	public static final StreamCodec<FriendlyByteBuf, ResourceLocation> STREAM_CODEC =
			ByteBufCodecs.STRING_UTF8.map(ResourceLocation::parse, ResourceLocation::toString);

	/**
	 * Neither factory checks characters here, while Minecraft's throw on an invalid namespace or
	 * path.
	 */
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }

	public static ResourceLocation parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}

	public String getNamespace() { return namespace; }

	public String getPath() { return path; }

	@Override public String toString() { return namespace + ":" + path; }
}
