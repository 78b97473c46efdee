// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T value();

	record Reference<T>(Registry<T> registry, T value) implements Holder<T> {
		public ResourceKey<T> key() { return ResourceKey.create(registry.key(), registry.getKey(value)); }
	}
}
