/*
 * Presents a window of length elements starting at offset inside a parent ImmutableList. It shares
 * the parent's array and shifts every index by the offset.
 */
package tagmanager;

public final class SubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList parent;

    @Override // tagmanager.ImmutableCollection
    public final Object[] getArray() {
        return parent.getArray();
    }

    /**
     * Positions in the shared array add this window's offset to the parent's start, and endOffset
     * adds length on top of that.
     */
    @Override // tagmanager.ImmutableCollection
    public final int startOffset() {
        return parent.startOffset() + offset;
    }

    @Override // tagmanager.ImmutableList, java.util.List
    public final Object get(int index) {
        // The index is checked against this window's length, not the parent's size, before it is
        // shifted.
        Conversions.checkElementIndex(index, length);
        return parent.get(index + offset);
    }

    @Override // tagmanager.ImmutableList, java.util.List
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Conversions.checkFromToIndex(fromIndex, toIndex, length);
        // Nested ranges are rebuilt on the parent, so offset 2 and length 3 with subList(1, 3)
        // become parent.subList(3, 5) rather than a view of a view.
        int i = offset;
        return parent.subList(fromIndex + i, toIndex + i);
    }

    @Override // tagmanager.ImmutableCollection
    public final int endOffset() {
        return parent.startOffset() + offset + length;
    }

    public final int size() {
        return length;
    }

    public SubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
}
