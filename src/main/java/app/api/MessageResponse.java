package app.api;

/** Message 236 of the API set; it has no fields. */
public final class MessageResponse extends EmptyMessage {
    public static final int ID = 236;

    @Override
    public int getId() {
        return ID;
    }
}
