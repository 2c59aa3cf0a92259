package lists;

/**
 * Type of the view holders that show an item row of a list with headers; the list's binder casts
 * them to its own row holder. A flat list's binder fills them as its rows (BoundView).
 */
public interface ItemViewHolder extends app.binding.BoundView {
}
