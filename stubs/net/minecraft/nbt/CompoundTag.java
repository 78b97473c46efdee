// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> data = new LinkedHashMap<>();

	public boolean contains(String key) { return data.containsKey(key); }

	public void put(String key, Object value) { data.put(key, value); }

	public Object get(String key) { return data.get(key); }

	public void putInt(String key, int value) { data.put(key, value); }

	/**
	 * Only an Integer value reads back here; the game accepts any numeric tag.
	 */
	public int getInt(String key) { return data.get(key) instanceof Integer value ? value : 0; }

	public CompoundTag getCompound(String key) { return data.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

	@Override public String toString() { return data.toString(); }
}
