package app.api;

/** Message 1723 of the API set; it has no fields. */
public final class PromoResponse extends EmptyMessage {
    public static final int ID = 1723;

    @Override
    public int getId() {
        return ID;
    }
}
