package lists;

/**
 * Type of the view holders of a list that a binder picks out by their kind; it declares no members,
 * the binder casts to the holder it expects.
 */
public interface Tagged {
}
