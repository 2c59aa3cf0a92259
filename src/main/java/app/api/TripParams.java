package app.api;

/** Message 173 of the API set; it has no fields. */
public final class TripParams extends EmptyMessage {
    public static final int ID = 173;

    @Override
    public int getId() {
        return ID;
    }
}
