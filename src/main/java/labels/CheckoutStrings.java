package labels;

/**
 * Texts of the checkout page: its title, the labels of its two actions and the notice that credit
 * is added in the office.
 */
public interface CheckoutStrings {
    String title();

    String primaryAction();

    String secondaryAction();

    String addCreditInOffice();
}
