package app.api;

/** Message 283 of the API set; it has no fields. */
public final class ContactEntry extends EmptyMessage {
    public static final int ID = 283;

    @Override
    public int getId() {
        return ID;
    }
}
