package app.api;

/** Message 136 of the API set; it has no fields. */
public final class OfferRequest extends EmptyMessage {
    public static final int ID = 136;

    @Override
    public int getId() {
        return ID;
    }
}
