package app.api;

/** Message 2599 of the API set; it has no fields. */
public final class BookingPayload extends EmptyMessage {
    public static final int ID = 2599;

    @Override
    public int getId() {
        return ID;
    }
}
