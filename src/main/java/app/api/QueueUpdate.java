package app.api;

/** Message 1112 of the API set; it has no fields. */
public final class QueueUpdate extends EmptyMessage {
    public static final int ID = 1112;

    @Override
    public int getId() {
        return ID;
    }
}
