package app.base;

import app.api.EmptyMessage;

/** Message 24 of the API set; it has no fields. */
public final class CardDetails extends EmptyMessage {
    public static final int ID = 24;

    @Override
    public int getId() {
        return ID;
    }
}
