package app.base;

import app.api.EmptyMessage;

/** Message 25 of the API set; it has no fields. */
public final class ChatDetails extends EmptyMessage {
    public static final int ID = 25;

    @Override
    public int getId() {
        return ID;
    }
}
