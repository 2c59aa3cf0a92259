package app.base;

import app.api.EmptyMessage;

/** Message 135 of the API set; it has no fields. */
public final class ParkDetails extends EmptyMessage {
    public static final int ID = 135;

    @Override
    public int getId() {
        return ID;
    }
}
