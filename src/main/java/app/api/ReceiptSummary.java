package app.api;

/** Message 654 of the API set; it has no fields. */
public final class ReceiptSummary extends EmptyMessage {
    public static final int ID = 654;

    @Override
    public int getId() {
        return ID;
    }
}
