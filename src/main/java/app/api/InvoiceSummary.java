package app.api;

/** Message 603 of the API set; it has no fields. */
public final class InvoiceSummary extends EmptyMessage {
    public static final int ID = 603;

    @Override
    public int getId() {
        return ID;
    }
}
