package app.money;

/** A value kept under an int key, as option tables list their entries. */
public final class IndexedEntry {
    public final int key;
    public final Object value;

    public IndexedEntry(int key, Object value) {
        this.key = key;
        this.value = value;
    }
}
