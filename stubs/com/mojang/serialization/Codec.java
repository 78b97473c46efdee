// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Function;

public interface Codec<A> {
	Codec<String> STRING = of(s -> s, o -> (String) o);
	Codec<Integer> INT = of(i -> i, o -> ((Number) o).intValue());

	Object write(A value);

	A read(Object data);

	static <A> Codec<A> of(Function<A, Object> writer, Function<Object, A> reader) {
		return new Codec<>() {
			public Object write(A value) { return writer.apply(value); }

			public A read(Object data) { return reader.apply(data); }
		};
	}

	@SuppressWarnings("unchecked")
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return new DataResult<>((T) write(value)); }

	default <T> DataResult<A> parse(DynamicOps<T> ops, T data) { return new DataResult<>(read(data)); }

	default <S> Codec<S> xmap(Function<A, S> to, Function<S, A> from) { return of(s -> write(from.apply(s)), o -> to.apply(read(o))); }

	default Codec<List<A>> listOf() { return of(list -> list.stream().map(this::write).toList(), o -> ((List<?>) o).stream().map(this::read).toList()); }

	/**
	 * A missing field reaches read as null, not an error.
	 */
	default MapCodec<A> fieldOf(String name) { return MapCodec.of(value -> Map.of(name, write(value)), map -> read(map.get(name))); }

	/** Writes the type under typeKey beside the fields of the codec that type names. */
	@SuppressWarnings("unchecked")
	default <E> Codec<E> dispatch(String typeKey, Function<E, A> type, Function<A, MapCodec<? extends E>> codec) {
		return MapCodec.<E>of(value -> {
			A key = type.apply(value);
			Map<String, Object> map = new java.util.LinkedHashMap<>(((MapCodec<E>) codec.apply(key)).encode(value));
			map.put(typeKey, write(key));
			return map;
		}, map -> codec.apply(read(map.get(typeKey))).decode(map)).codec();
	}
}
