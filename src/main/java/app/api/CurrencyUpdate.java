package app.api;

/** Message 1472 of the API set; it has no fields. */
public final class CurrencyUpdate extends EmptyMessage {
    public static final int ID = 1472;

    @Override
    public int getId() {
        return ID;
    }
}
