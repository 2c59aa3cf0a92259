package app.api;

/** Message 988 of the API set; it has no fields. */
public final class BookingUpdate extends EmptyMessage {
    public static final int ID = 988;

    @Override
    public int getId() {
        return ID;
    }
}
