package app.lists;

/**
 * A view holder that a list binder fills with a row.
 */
public interface ListItemView {
}
