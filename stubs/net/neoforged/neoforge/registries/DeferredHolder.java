// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<R> key;

	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registry, ResourceLocation id) { return new DeferredHolder<>(ResourceKey.create(registry, id)); }

	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		// This stub searches the registry on every call, while NeoForge binds the holder once and
		// reuses it.
		Registry<?> registry = BuiltInRegistries.REGISTRIES.stream()
				.filter(r -> r.key().location().equals(key.registry())).findFirst().orElseThrow();
		Object value = registry.get(key.location());
		if (value == null) {
			throw new NullPointerException("Registry entry not present: " + key.location());
		}
		return (T) value;
	}

	@Override public R value() { return get(); }

	public ResourceLocation getId() { return key.location(); }

	public ResourceKey<R> getKey() { return key; }
}
