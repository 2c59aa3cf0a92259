package app.api;

/** Message 514 of the API set; it has no fields. */
public final class CardSummary extends EmptyMessage {
    public static final int ID = 514;

    @Override
    public int getId() {
        return ID;
    }
}
