package app.api;

/** Message 611 of the API set; it has no fields. */
public final class ParkSummary extends EmptyMessage {
    public static final int ID = 611;

    @Override
    public int getId() {
        return ID;
    }
}
