package app.api;

/** Message 1678 of the API set; it has no fields. */
public final class ReceiptUpdate extends EmptyMessage {
    public static final int ID = 1678;

    @Override
    public int getId() {
        return ID;
    }
}
