package app.api;

/** Message 610 of the API set; it has no fields. */
public final class OfferSummary extends EmptyMessage {
    public static final int ID = 610;

    @Override
    public int getId() {
        return ID;
    }
}
