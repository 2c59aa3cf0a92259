package app.api;

/** Message 908 of the API set; it has no fields. */
public final class CurrencyParams extends EmptyMessage {
    public static final int ID = 908;

    @Override
    public int getId() {
        return ID;
    }
}
