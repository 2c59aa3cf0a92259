package selection;

/**
 * Type of the row holders of a select-item list: one option the user can pick.
 */
public interface SelectItemView {
}
