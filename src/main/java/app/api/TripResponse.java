package app.api;

/** Message 292 of the API set; it has no fields. */
public final class TripResponse extends EmptyMessage {
    public static final int ID = 292;

    @Override
    public int getId() {
        return ID;
    }
}
