package app.api;

/** Message 1517 of the API set; it has no fields. */
public final class DocumentResponse extends EmptyMessage {
    public static final int ID = 1517;

    @Override
    public int getId() {
        return ID;
    }
}
