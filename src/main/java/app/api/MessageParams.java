package app.api;

/** Message 1235 of the API set; it has no fields. */
public final class MessageParams extends EmptyMessage {
    public static final int ID = 1235;

    @Override
    public int getId() {
        return ID;
    }
}
