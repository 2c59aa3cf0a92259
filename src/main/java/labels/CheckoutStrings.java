package labels;

/**
 * Texts of the wallet page (CheckoutScreen): its title, the labels of its top-up and transfer
 * buttons, the notice that credit is added in the office and the titles of its menu's rows; and
 * the texts of its transactions pages (title, the filters' titles, its placeholder, the details' labels).
 */
public interface CheckoutStrings {
    String title();

    String primaryAction();

    String secondaryAction();

    String addCreditInOffice();

    buttons.LoadingButton.OptionTexts menuTexts();

    buttons.LoadingButton.HistoryTexts historyTexts();

    String transactionsTitle();

    String allTransactions();

    String lastThirtyDays();

    String noTransactions();

    app.strings.LabelProvider transactionLabels();
}
