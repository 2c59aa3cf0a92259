package app.api;

/** Message 289 of the API set; it has no fields. */
public final class DocumentEntry extends EmptyMessage {
    public static final int ID = 289;

    @Override
    public int getId() {
        return ID;
    }
}
