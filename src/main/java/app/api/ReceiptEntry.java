package app.api;

/** Message 315 of the API set; it has no fields. */
public final class ReceiptEntry extends EmptyMessage {
    public static final int ID = 315;

    @Override
    public int getId() {
        return ID;
    }
}
