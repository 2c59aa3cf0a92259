package app.api;

/** Message 248 of the API set; it has no fields. */
public final class ReceiptResponse extends EmptyMessage {
    public static final int ID = 248;

    @Override
    public int getId() {
        return ID;
    }
}
