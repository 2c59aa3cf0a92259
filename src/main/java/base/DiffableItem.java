package base;

/**
 * A list item that tells whether another item of the same list shows the same thing: the same flag
 * (it is the same entry) and the same status (nothing shown has changed).
 */
public abstract class DiffableItem {

    public abstract boolean hasSameFlag(DiffableItem other);

    public abstract boolean hasSameStatus(DiffableItem other);
}
