// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
	private final Object[] elements;

	private NonNullList(Object[] elements) { this.elements = elements; }

	public static <E> NonNullList<E> withSize(int size, E fill) {
		Object[] elements = new Object[size];
		Arrays.fill(elements, fill);
		return new NonNullList<>(elements);
	}

	@SuppressWarnings("unchecked")
	@Override public E get(int index) { return (E) elements[index]; }

	/**
	 * Null is stored here, while Minecraft's list rejects it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public E set(int index, E element) {
		E old = (E) elements[index];
		elements[index] = element;
		return old;
	}

	@Override public int size() { return elements.length; }
}
