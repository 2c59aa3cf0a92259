package app.base;

import app.api.EmptyMessage;

/** Message 128 of the API set; it has no fields. */
public final class MessageDetails extends EmptyMessage {
    public static final int ID = 128;

    @Override
    public int getId() {
        return ID;
    }
}
