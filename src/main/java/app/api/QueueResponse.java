package app.api;

/** Message 263 of the API set; it has no fields. */
public final class QueueResponse extends EmptyMessage {
    public static final int ID = 263;

    @Override
    public int getId() {
        return ID;
    }
}
