package app.items;

/**
 * An entry that a screen config lists.
 */
public interface Item {
}
