package labels;

/**
 * Texts of the wallet page (CheckoutScreen): its title, the labels of its top-up and transfer
 * buttons and the notice that credit is added in the office.
 */
public interface CheckoutStrings {
    String title();

    String primaryAction();

    String secondaryAction();

    String addCreditInOffice();
}
