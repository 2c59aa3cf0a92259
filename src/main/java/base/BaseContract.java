package base;

/**
 * A row of a list as its binder sees it; list packages extend it to mark their own row contracts.
 * It has no members of its own; it is the BoundView an ItemBinder fills.
 */
public interface BaseContract extends app.binding.BoundView {
}
