// Stand-in for Minecraft.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record DataComponentType<T>(Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
	public static <T> Builder<T> builder() { return new Builder<>(); }

	public static final class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

		public Builder<T> persistent(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
			this.streamCodec = streamCodec;
			return this;
		}

		public Builder<T> cacheEncoding() { return this; }

		/**
		 * A missing stream codec stays null here, while Minecraft builds one from the persistent
		 * codec.
		 */
		public DataComponentType<T> build() { return new DataComponentType<>(codec, streamCodec); }
	}

	@Override public boolean equals(Object other) { return this == other; }

	@Override public int hashCode() { return System.identityHashCode(this); }
}
