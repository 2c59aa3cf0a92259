package app.api;

/** Message 797 of the API set; it has no fields. */
public final class RouteSummary extends EmptyMessage {
    public static final int ID = 797;

    @Override
    public int getId() {
        return ID;
    }
}
