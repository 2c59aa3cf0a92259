package app.api;

/** Message 648 of the API set; it has no fields. */
public final class PriceSummary extends EmptyMessage {
    public static final int ID = 648;

    @Override
    public int getId() {
        return ID;
    }
}
