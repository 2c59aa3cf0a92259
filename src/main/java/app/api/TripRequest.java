package app.api;

/** Message 175 of the API set; it has no fields. */
public final class TripRequest extends EmptyMessage {
    public static final int ID = 175;

    @Override
    public int getId() {
        return ID;
    }
}
