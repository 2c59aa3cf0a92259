package app.api;

/** Message 278 of the API set; it has no fields. */
public final class ChatEntry extends EmptyMessage {
    public static final int ID = 278;

    @Override
    public int getId() {
        return ID;
    }
}
