package app.api;

/** Message 917 of the API set; it has no fields. */
public final class DispatchSummary extends EmptyMessage {
    public static final int ID = 917;

    @Override
    public int getId() {
        return ID;
    }
}
