package orders;

/**
 * Where a request the driver sent from a documents card stands; the card's status banner shows
 * the message for it (MainScreenPresenter dispatches on the ordinal, so the order is fixed).
 */
public enum ProcessingStatus {
    INITIAL,
    PENDING,
    SUCCESS,
    ERROR
}
