package app.api;

/** Message 406 of the API set; it has no fields. */
public final class TripEntry extends EmptyMessage {
    public static final int ID = 406;

    @Override
    public int getId() {
        return ID;
    }
}
