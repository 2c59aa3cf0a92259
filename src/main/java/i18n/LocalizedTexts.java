/*
 * Supplies the sign-in status page's strings. Each method takes no arguments and returns one
 * localized text; apart from the opening progress texts, they mostly come in title and message
 * pairs per situation.
 */
package i18n;

/** The texts of the sign-in status page in the user's language. */
public interface LocalizedTexts {
    String signInProgressText();

    String loadingText();

    String waitingText();

    String errorTitle();

    String profileErrorMessage();

    String migratedProfileMessage();

    String accountErrorMessage();

    String unrecoverableErrorMessage();

    String retryErrorMessage();

    String loginErrorMessage();

    String updateRequiredTitle();

    String updateRequiredMessage();

    String updateAvailableTitle();

    String updateAvailableMessage();

    String downloadRequiredTitle();

    String downloadRequiredMessage();

    String connectionErrorTitle();

    String connectionErrorMessage();

    String loginRequiredTitle();

    String loginRequiredMessage();

    String logoutRequiredTitle();

    String logoutRequiredMessage();

    String signInFailedTitle();

    String signInFailedMessage();

    String reloginRequiredTitle();

    String reloginRequiredMessage();

    /**
     * Unlike the cases above it, reconnect has only a title and no paired message.
     */
    String reconnectTitle();
}
