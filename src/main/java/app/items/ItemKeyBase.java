package app.items;

/**
 * A list row known by a key: rows with the same key are the same row.
 */
public abstract class ItemKeyBase {

    public abstract boolean isSameKey(ItemKeyBase other);

    public abstract boolean isEqualTo(ItemKeyBase other);
}
