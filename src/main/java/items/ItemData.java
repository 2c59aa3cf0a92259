package items;

/**
 * The data of one item that the server sends in a list; each kind of item is its own class.
 */
public interface ItemData {
}
