package app.api;

/** Message 296 of the API set; it has no fields. */
public final class InvoiceEntry extends EmptyMessage {
    public static final int ID = 296;

    @Override
    public int getId() {
        return ID;
    }
}
