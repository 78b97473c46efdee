// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new java.util.IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public ResourceKey<? extends Registry<T>> key() { return key; }

	public T register(ResourceLocation id, T value) {
		if (byId.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate registration " + id);
		}
		ids.put(value, id);
		return value;
	}

	/**
	 * An unknown id gives null here, even for items, where Minecraft returns air.
	 */
	public T get(ResourceLocation id) { return byId.get(id); }

	public ResourceLocation getKey(T value) { return ids.get(value); }

	public java.util.Set<ResourceLocation> keySet() { return byId.keySet(); }
}
