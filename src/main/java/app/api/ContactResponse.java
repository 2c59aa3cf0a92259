package app.api;

/** Message 215 of the API set; it has no fields. */
public final class ContactResponse extends EmptyMessage {
    public static final int ID = 215;

    @Override
    public int getId() {
        return ID;
    }
}
