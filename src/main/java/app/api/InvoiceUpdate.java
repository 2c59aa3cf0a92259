package app.api;

/** Message 1280 of the API set; it has no fields. */
public final class InvoiceUpdate extends EmptyMessage {
    public static final int ID = 1280;

    @Override
    public int getId() {
        return ID;
    }
}
