package adapter;

/**
 * A row view of a list adapter. List packages extend it to mark their own row contracts; it has
 * no members of its own.
 */
public interface ItemView {
}
