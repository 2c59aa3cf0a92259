package app.list;

/**
 * A view holder that a list binder fills with a row.
 */
public interface ItemView {
}
