package app.api;

/** Message 1121 of the API set; it has no fields. */
public final class ChatParams extends EmptyMessage {
    public static final int ID = 1121;

    @Override
    public int getId() {
        return ID;
    }
}
