package app.base;

import app.api.EmptyMessage;

/** Message 30 of the API set; it has no fields. */
public final class FareDetails extends EmptyMessage {
    public static final int ID = 30;

    @Override
    public int getId() {
        return ID;
    }
}
