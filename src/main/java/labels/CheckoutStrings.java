package labels;

/**
 * Texts of the checkout page: its title and the labels of its two actions.
 */
public interface CheckoutStrings {
    String title();

    String primaryAction();

    String secondaryAction();
}
