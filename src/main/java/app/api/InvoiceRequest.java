package app.api;

/** Message 10 of the API set; it has no fields. */
public final class InvoiceRequest extends EmptyMessage {
    public static final int ID = 10;

    @Override
    public int getId() {
        return ID;
    }
}
