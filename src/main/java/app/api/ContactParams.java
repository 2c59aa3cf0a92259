package app.api;

/** Message 1237 of the API set; it has no fields. */
public final class ContactParams extends EmptyMessage {
    public static final int ID = 1237;

    @Override
    public int getId() {
        return ID;
    }
}
