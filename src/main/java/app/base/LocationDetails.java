package app.base;

import app.api.EmptyMessage;

/** Message 60 of the API set; it has no fields. */
public final class LocationDetails extends EmptyMessage {
    public static final int ID = 60;

    @Override
    public int getId() {
        return ID;
    }
}
