package app.api;

/** Message 1815 of the API set; it has no fields. */
public final class ReceiptRequest extends EmptyMessage {
    public static final int ID = 1815;

    @Override
    public int getId() {
        return ID;
    }
}
