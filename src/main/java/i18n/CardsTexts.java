package i18n;

/** The texts of the cards list and the notification centre in the user's language. */
public interface CardsTexts {
    String backButtonDescription();

    String cardsTitle();

    String cardsSubtitle();

    String cardsHint();

    String cardsHintDetails();

    String notificationsSubtitle();

    String noNotificationsText();
}
