package app.api;

/** Message 1248 of the API set; it has no fields. */
public final class OfferParams extends EmptyMessage {
    public static final int ID = 1248;

    @Override
    public int getId() {
        return ID;
    }
}
