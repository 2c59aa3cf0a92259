/*
 * Walks an ImmutableList forward and backward with a cursor that sits between elements, ranging
 * from 0 to the size captured at construction. next reads at the cursor and then advances, while
 * previous steps back and then reads. add and set always throw, so the iterator never changes the
 * list.
 */
package tagmanager;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ContainerListIterator extends AbstractIterator implements ListIterator<Object> {
    /**
     * The cursor stays within 0..size, so previousIndex returns -1 when the cursor is at the
     * start.
     */
    public int cursor;
    public final ImmutableList list;
    public final int size;

    public final Object getItem(int index) {
        return list.get(index);
    }

    public ContainerListIterator(ImmutableList list, int index) {
        this.list = list;
        int size = list.size();
        // The start index is checked against the size before the cursor is set, so a list of 3 may
        // start at any index from 0 to 3.
        Conversions.checkPositionIndex(index, size);
        this.size = size;
        cursor = index;
    }

    @Override // java.util.ListIterator
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return cursor < size;
    }

    public final boolean hasPrevious() {
        return cursor > 0;
    }

    public final Object next() {
        if (hasNext()) {
            Object item = getItem(cursor);
            cursor++;
            return item;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return cursor;
    }

    public final Object previous() {
        if (hasPrevious()) {
            // Starting at 3 in a list of 3, hasNext is false, and previous moves the cursor to 2
            // and returns the element at index 2.
            int index = cursor - 1;
            cursor = index;
            return getItem(index);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
