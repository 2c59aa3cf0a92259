package longs;

/** A growable list of primitive longs: the first size slots of content hold them. */
public final class LongList {
    public long[] content;
    public int size;

    public LongList(int capacity) {
        this.content = new long[capacity];
    }
}
