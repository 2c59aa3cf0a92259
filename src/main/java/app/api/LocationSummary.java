package app.api;

/** Message 2471 of the API set; it has no fields. */
public final class LocationSummary extends EmptyMessage {
    public static final int ID = 2471;

    @Override
    public int getId() {
        return ID;
    }
}
