package app.base;

import app.api.EmptyMessage;

/** Message 7 of the API set; it has no fields. */
public final class AlertDetails extends EmptyMessage {
    public static final int ID = 7;

    @Override
    public int getId() {
        return ID;
    }
}
