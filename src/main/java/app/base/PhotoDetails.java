package app.base;

import app.api.EmptyMessage;

/** Message 1147 of the API set; it has no fields. */
public final class PhotoDetails extends EmptyMessage {
    public static final int ID = 1147;

    @Override
    public int getId() {
        return ID;
    }
}
