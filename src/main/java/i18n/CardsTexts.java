package i18n;

/**
 * The texts of the cards list and the notification centre in the user's language; the same texts
 * carry those of the chat message screen and of the status and closing screens.
 */
public interface CardsTexts extends app.strings.MessageConfirmation {
    String backButtonDescription();

    String cardsTitle();

    String cardsSubtitle();

    String cardsHint();

    String cardsHintDetails();

    String notificationsSubtitle();

    String noNotificationsText();

    /** The title of the status screen. */
    String statusTitle();

    /** The label of the button that closes a screen. */
    String closeLabel();
}
