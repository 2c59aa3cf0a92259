package app.api;

/** Message 179 of the API set; it has no fields. */
public final class QueueRequest extends EmptyMessage {
    public static final int ID = 179;

    @Override
    public int getId() {
        return ID;
    }
}
