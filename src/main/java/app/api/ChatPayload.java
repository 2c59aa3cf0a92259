package app.api;

/** Message 2703 of the API set; it has no fields. */
public final class ChatPayload extends EmptyMessage {
    public static final int ID = 2703;

    @Override
    public int getId() {
        return ID;
    }
}
