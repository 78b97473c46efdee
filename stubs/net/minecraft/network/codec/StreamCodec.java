// Stand-in for Minecraft.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;

public interface StreamCodec<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	static <B, V> StreamCodec<B, V> of(java.util.function.BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new StreamCodec<>() {
			public V decode(B buf) { return decoder.apply(buf); }

			public void encode(B buf, V value) { encoder.accept(buf, value); }
		};
	}

	default <S> StreamCodec<B, S> map(Function<V, S> to, Function<S, V> from) { return of((buf, value) -> encode(buf, from.apply(value)), buf -> to.apply(decode(buf))); }

	default <C extends FriendlyByteBuf> StreamCodec<C, List<V>> listOf() {
		@SuppressWarnings("unchecked")
		StreamCodec<C, V> self = (StreamCodec<C, V>) this;
		return of((buf, list) -> {
			buf.writeVarInt(list.size());
			list.forEach(value -> self.encode(buf, value));
		}, buf -> {
			int size = buf.readVarInt();
			List<V> list = new ArrayList<>(size);
			for (int i = 0; i < size; i++) {
				list.add(self.decode(buf));
			}
			return list;
		});
	}

	static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1,
			StreamCodec<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> constructor) {
		return of((buf, value) -> {
			codec1.encode(buf, getter1.apply(value));
			codec2.encode(buf, getter2.apply(value));
		}, buf -> constructor.apply(codec1.decode(buf), codec2.decode(buf)));
	}
}
