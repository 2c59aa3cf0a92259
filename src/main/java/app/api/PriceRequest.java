package app.api;

/** Message 146 of the API set; it has no fields. */
public final class PriceRequest extends EmptyMessage {
    public static final int ID = 146;

    @Override
    public int getId() {
        return ID;
    }
}
