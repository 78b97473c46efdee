// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.Function;

/**
 * Works on plain string-keyed maps, with no DynamicOps or DataResult as in DataFixerUpper.
 */
public abstract class MapCodec<A> {
	public abstract Map<String, Object> encode(A value);

	public abstract A decode(Map<String, Object> map);

	public static <A> MapCodec<A> of(Function<A, Map<String, Object>> encoder, Function<Map<String, Object>, A> decoder) {
		return new MapCodec<>() {
			public Map<String, Object> encode(A value) { return encoder.apply(value); }

			public A decode(Map<String, Object> map) { return decoder.apply(map); }
		};
	}

	@SuppressWarnings("unchecked")
	public Codec<A> codec() { return Codec.of(this::encode, o -> decode((Map<String, Object>) o)); }

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
