/*
 * Immutable list over the first count slots of an array; EMPTY is a shared zero-length instance.
 * internalArray exposes the backing array itself, with bounds 0 and count, instead of a copy.
 */
package tagmanager;

import java.util.Objects;

public final class SimpleImmutableList extends ImmutableList {
    public static final SimpleImmutableList EMPTY;
    public final transient Object[] elements;
    public final transient int count;

    static {
        Object[] empty = new Object[0];
        EMPTY = new SimpleImmutableList(empty, 0);
    }

    public SimpleImmutableList(Object[] elements, int count) {
        // The array is kept by reference, not copied. Slots at count or beyond are never read.
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        // The target must hold at least count slots, or System.arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(this.elements, 0, array, 0, this.count);
        return this.count;
    }

    @Override
    public final int arrayEndIndex() {
        return this.count;
    }

    @Override
    public final int arrayStartIndex() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Object get(int index) {
        Conversions.checkElementIndex(index, this.count);
        Object obj = this.elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
