package app.api;

/** Message 417 of the API set; it has no fields. */
public final class CurrencyEntry extends EmptyMessage {
    public static final int ID = 417;

    @Override
    public int getId() {
        return ID;
    }
}
