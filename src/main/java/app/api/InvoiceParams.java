package app.api;

/** Message 1186 of the API set; it has no fields. */
public final class InvoiceParams extends EmptyMessage {
    public static final int ID = 1186;

    @Override
    public int getId() {
        return ID;
    }
}
