package app.api;

/** Message 1180 of the API set; it has no fields. */
public final class TripUpdate extends EmptyMessage {
    public static final int ID = 1180;

    @Override
    public int getId() {
        return ID;
    }
}
