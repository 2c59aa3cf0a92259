package app.payment.strings;

/**
 * The texts of the trip payment screen (the rate-trip page), in the current language: its title,
 * what each of the five rating stars is read out as, the comment hint, the summary under the
 * payment state and the thanks shown for a trip paid in cash or by terminal.
 */
public interface PaymentStrings {
    String title();

    String firstOptionText();

    String secondOptionText();

    String thirdOptionText();

    String fourthOptionText();

    String fifthOptionText();

    String commentHint();

    String summaryText();

    String thankYouText();
}
