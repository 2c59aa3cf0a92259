package app.api;

/** Message 503 of the API set; it has no fields. */
public final class AlertSummary extends EmptyMessage {
    public static final int ID = 503;

    @Override
    public int getId() {
        return ID;
    }
}
