package app.base;

import app.api.EmptyMessage;

/** Message 22 of the API set; it has no fields. */
public final class BookingDetails extends EmptyMessage {
    public static final int ID = 22;

    @Override
    public int getId() {
        return ID;
    }
}
