package app.api;

/** Message 669 of the API set; it has no fields. */
public final class BookingRequest extends EmptyMessage {
    public static final int ID = 669;

    @Override
    public int getId() {
        return ID;
    }
}
