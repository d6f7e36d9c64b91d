// Stand-in for the game's non-null list.
package net.minecraft.core;

import java.util.*;

/**
 * Only get, set, add, size and clear are overridden, so remove(int) falls back to AbstractList and
 * throws UnsupportedOperationException here, unlike the game's list, which removes and returns the
 * element.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    private final E defaultValue;

    private NonNullList(List<E> list, E defaultValue) {
        this.list = list;
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        return new NonNullList<>(Arrays.asList((E[]) Collections.nCopies(size, defaultValue).toArray()), defaultValue);
    }

    public E get(int i) { return list.get(i); }
    public E set(int i, E value) { return list.set(i, Objects.requireNonNull(value)); }
    public void add(int i, E value) { list.add(i, Objects.requireNonNull(value)); }
    public int size() { return list.size(); }

    public void clear() {
        if (defaultValue == null) list.clear();
        else Collections.fill(list, defaultValue);
    }
}
