package app.api;

/** Message 601 of the API set; it has no fields. */
public final class FleetSummary extends EmptyMessage {
    public static final int ID = 601;

    @Override
    public int getId() {
        return ID;
    }
}
