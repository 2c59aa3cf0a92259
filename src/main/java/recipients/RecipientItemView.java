package recipients;

/**
 * The row view of one transfer recipient; the recipient search list binds its name and number.
 */
public interface RecipientItemView extends app.binding.BoundView {
}
