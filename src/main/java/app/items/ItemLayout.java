package app.items;

/**
 * How a screen config lays out its items.
 */
public interface ItemLayout {
}
