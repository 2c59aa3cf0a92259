package app.api;

/** Message 2003 of the API set; it has no fields. */
public final class ReceiptParams extends EmptyMessage {
    public static final int ID = 2003;

    @Override
    public int getId() {
        return ID;
    }
}
