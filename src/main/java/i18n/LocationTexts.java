package i18n;

/**
 * The texts of the location permission info dialog (its button caption, title, message and
 * footer) and of the order's countdown, in the user's language.
 */
public interface LocationTexts {
    /** The caption of the dialog's confirming button. */
    String getTitle();

    String getMessageTitle();

    String getMessage();

    String getFooter();

    /** The countdown text for the given number of whole seconds. */
    String formatTime(String seconds);
}
