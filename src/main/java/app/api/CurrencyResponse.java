package app.api;

/** Message 269 of the API set; it has no fields. */
public final class CurrencyResponse extends EmptyMessage {
    public static final int ID = 269;

    @Override
    public int getId() {
        return ID;
    }
}
