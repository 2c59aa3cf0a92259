package labels;

/**
 * Texts of the wallet page (CheckoutScreen): its title, the labels of its top-up and transfer
 * buttons, the notice that credit is added in the office and the titles of its menu's rows.
 */
public interface CheckoutStrings {
    String title();

    String primaryAction();

    String secondaryAction();

    String addCreditInOffice();

    buttons.LoadingButton.OptionTexts menuTexts();

    buttons.LoadingButton.HistoryTexts historyTexts();
}
