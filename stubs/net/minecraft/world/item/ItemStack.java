// Stand-in for Minecraft: a count of an item with its data components.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.ItemCapability;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(stack -> {
		Map<String, Object> map = new LinkedHashMap<>();
		if (!stack.isEmpty()) {
			map.put("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
			map.put("count", stack.count);
			Map<String, Object> components = new LinkedHashMap<>();
			stack.components.forEach((type, value) -> components.put(
					BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), ((Codec) type.codec()).write(value)));
			map.put("components", components);
		}
		return map;
	}, data -> {
		Map<String, Object> map = (Map<String, Object>) data;
		if (!map.containsKey("id")) {
			return EMPTY;
		}
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((String) map.get("id"))), ((Number) map.get("count")).intValue());
		((Map<String, Object>) map.get("components")).forEach((id, value) -> {
			DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(id));
			stack.set(type, type.codec().read(value));
		});
		return stack;
	});
	/**
	 * Empty stacks pass here, though Minecraft's CODEC rejects them and only OPTIONAL_CODEC allows
	 * them.
	 */
	public static final Codec<ItemStack> CODEC = OPTIONAL_CODEC;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
		buf.writeVarInt(stack.isEmpty() ? 0 : stack.count);
		if (!stack.isEmpty()) {
			buf.writeUtf(BuiltInRegistries.ITEM.getKey(stack.item).toString());
			buf.writeVarInt(stack.components.size());
			stack.components.forEach((type, value) -> {
				buf.writeUtf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString());
				((StreamCodec) type.streamCodec()).encode(buf, value);
			});
		}
	}, buf -> {
		int count = buf.readVarInt();
		if (count <= 0) {
			return EMPTY;
		}
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(buf.readUtf())), count);
		for (int i = buf.readVarInt(); i > 0; i--) {
			DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(buf.readUtf()));
			stack.set(type, type.streamCodec().decode(buf));
		}
		return stack;
	});
	/**
	 * Empty stacks pass here, though Minecraft's STREAM_CODEC fails on them.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = OPTIONAL_STREAM_CODEC;
	public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> OPTIONAL_LIST_STREAM_CODEC = OPTIONAL_STREAM_CODEC.listOf();

	private final Item item;
	private int count;
	/**
	 * Holds only components set on this stack, while Minecraft also merges in the item's defaults,
	 * so its get finds those too.
	 */
	private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() { return item == null || count <= 0; }

	public Item getItem() { return item; }

	public int getCount() { return isEmpty() ? 0 : count; }

	public void setCount(int count) { this.count = count; }

	public void grow(int amount) { count += amount; }

	public void shrink(int amount) { count -= amount; }

	/**
	 * Read from the item only, while Minecraft reads the stack's max stack size component.
	 */
	public int getMaxStackSize() { return item == null ? 64 : item.getMaxStackSize(); }

	public boolean is(Item other) { return !isEmpty() && item == other; }

	public boolean is(Holder<Item> holder) { return is(holder.value()); }

	public ItemStack copy() {
		if (isEmpty()) {
			return EMPTY;
		}
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public ItemStack copyWithCount(int count) {
		ItemStack copy = copy();
		copy.setCount(count);
		return copy;
	}

	public ItemStack split(int amount) {
		ItemStack part = copyWithCount(Math.min(amount, count));
		shrink(part.count);
		return part;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

	public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, T value) {
		if (this == EMPTY) {
			throw new IllegalStateException("The empty stack takes no components");
		}
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	/**
	 * Always the item's name here, while Minecraft first uses a custom name component.
	 */
	public Component getHoverName() { return item.getName(this); }

	public <T> T getCapability(ItemCapability<T, Void> capability) { return capability.getCapability(this, null); }

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		if (a.isEmpty() || b.isEmpty()) {
			return a.isEmpty() && b.isEmpty();
		}
		return a.item == b.item && a.components.equals(b.components);
	}

	public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }

	public static boolean listMatches(List<ItemStack> a, List<ItemStack> b) {
		if (a.size() != b.size()) {
			return false;
		}
		for (int i = 0; i < a.size(); i++) {
			if (!matches(a.get(i), b.get(i))) {
				return false;
			}
		}
		return true;
	}

	public static int hashStackList(List<ItemStack> stacks) {
		int hash = 0;
		for (ItemStack stack : stacks) {
			// The count is part of the hash here, while Minecraft hashes only item and components.
			hash = 31 * hash + (stack.isEmpty() ? 0 : Objects.hash(stack.item, stack.count, stack.components));
		}
		return hash;
	}

	@Override public String toString() { return isEmpty() ? "0 air" : count + " " + BuiltInRegistries.ITEM.getKey(item); }
}
