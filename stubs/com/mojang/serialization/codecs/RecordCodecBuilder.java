// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

	public static final class Instance<O> {
		/**
		 * Only groups of two fields; DataFixerUpper's group takes up to sixteen.
		 */
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
	}

	public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
			return MapCodec.of(value -> {
				Map<String, Object> map = new LinkedHashMap<>(a.field.encode(a.getter.apply(value)));
				map.putAll(b.field.encode(b.getter.apply(value)));
				return map;
			}, map -> constructor.apply(a.field.decode(map), b.field.decode(map)));
		}
	}
}
