package app.api;

/** Message 1505 of the API set; it has no fields. */
public final class OfferUpdate extends EmptyMessage {
    public static final int ID = 1505;

    @Override
    public int getId() {
        return ID;
    }
}
