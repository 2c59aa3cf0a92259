package app.api;

/** Message 911 of the API set; it has no fields. */
public final class QueueSummary extends EmptyMessage {
    public static final int ID = 911;

    @Override
    public int getId() {
        return ID;
    }
}
