package app.base;

import app.api.EmptyMessage;

/** Message 27 of the API set; it has no fields. */
public final class ClientDetails extends EmptyMessage {
    public static final int ID = 27;

    @Override
    public int getId() {
        return ID;
    }
}
