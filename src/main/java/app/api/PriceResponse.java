package app.api;

/** Message 259 of the API set; it has no fields. */
public final class PriceResponse extends EmptyMessage {
    public static final int ID = 259;

    @Override
    public int getId() {
        return ID;
    }
}
