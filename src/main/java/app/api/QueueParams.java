package app.api;

/** Message 2306 of the API set; it has no fields. */
public final class QueueParams extends EmptyMessage {
    public static final int ID = 2306;

    @Override
    public int getId() {
        return ID;
    }
}
