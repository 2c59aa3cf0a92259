package app.api;

/** Message 919 of the API set; it has no fields. */
public final class CurrencySummary extends EmptyMessage {
    public static final int ID = 919;

    @Override
    public int getId() {
        return ID;
    }
}
