package app.base;

import app.api.EmptyMessage;

/** Message 166 of the API set; it has no fields. */
public final class PassengerDetails extends EmptyMessage {
    public static final int ID = 166;

    @Override
    public int getId() {
        return ID;
    }
}
