package app.api;

/** Message 409 of the API set; it has no fields. */
public final class QueueEntry extends EmptyMessage {
    public static final int ID = 409;

    @Override
    public int getId() {
        return ID;
    }
}
