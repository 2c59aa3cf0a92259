package app.api;

/** Message 799 of the API set; it has no fields. */
public final class SessionSummary extends EmptyMessage {
    public static final int ID = 799;

    @Override
    public int getId() {
        return ID;
    }
}
