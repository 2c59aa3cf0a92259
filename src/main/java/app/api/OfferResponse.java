package app.api;

/** Message 238 of the API set; it has no fields. */
public final class OfferResponse extends EmptyMessage {
    public static final int ID = 238;

    @Override
    public int getId() {
        return ID;
    }
}
