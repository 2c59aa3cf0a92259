package app.api;

/**
 * Message 1120 of the API set; it has no fields. guess: the request of the cards saved for the
 * driver, answered with a CardSummary.
 */
public final class CardParams extends EmptyMessage {
    public static final int ID = 1120;

    @Override
    public int getId() {
        return ID;
    }
}
