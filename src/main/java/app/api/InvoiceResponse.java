package app.api;

/** Message 233 of the API set; it has no fields. */
public final class InvoiceResponse extends EmptyMessage {
    public static final int ID = 233;

    @Override
    public int getId() {
        return ID;
    }
}
