package app.api;

/** Message 976 of the API set; it has no fields. */
public final class CurrencyRequest extends EmptyMessage {
    public static final int ID = 976;

    @Override
    public int getId() {
        return ID;
    }
}
