package app.api;

/** Message 1119 of the API set; it has no fields. */
public final class BookingParams extends EmptyMessage {
    public static final int ID = 1119;

    @Override
    public int getId() {
        return ID;
    }
}
