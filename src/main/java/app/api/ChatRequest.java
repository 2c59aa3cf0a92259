package app.api;

/** Message 671 of the API set; it has no fields. */
public final class ChatRequest extends EmptyMessage {
    public static final int ID = 671;

    @Override
    public int getId() {
        return ID;
    }
}
