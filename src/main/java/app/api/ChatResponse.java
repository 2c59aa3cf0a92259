package app.api;

/** Message 1211 of the API set; it has no fields. */
public final class ChatResponse extends EmptyMessage {
    public static final int ID = 1211;

    @Override
    public int getId() {
        return ID;
    }
}
