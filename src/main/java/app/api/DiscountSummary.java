package app.api;

/** Message 527 of the API set; it has no fields. */
public final class DiscountSummary extends EmptyMessage {
    public static final int ID = 527;

    @Override
    public int getId() {
        return ID;
    }
}
