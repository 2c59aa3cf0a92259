package app.items;

/**
 * A view holder of a keyed list row.
 */
public interface KeyedItem extends app.binding.BoundView {
}
