package app.api;

/** Message 321 of the API set; it has no fields. */
public final class BookingEntry extends EmptyMessage {
    public static final int ID = 321;

    @Override
    public int getId() {
        return ID;
    }
}
