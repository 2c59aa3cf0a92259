package app.api;

/** Message 914 of the API set; it has no fields. */
public final class TaxSummary extends EmptyMessage {
    public static final int ID = 914;

    @Override
    public int getId() {
        return ID;
    }
}
