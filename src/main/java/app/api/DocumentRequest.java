package app.api;

/** Message 680 of the API set; it has no fields. */
public final class DocumentRequest extends EmptyMessage {
    public static final int ID = 680;

    @Override
    public int getId() {
        return ID;
    }
}
