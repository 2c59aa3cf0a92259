package app.items;

/**
 * The kind of view a list row is shown with.
 */
public interface ListItemStyle {
}
