package app.base;

import app.api.EmptyMessage;

/** Message 787 of the API set; it has no fields. */
public final class EarningDetails extends EmptyMessage {
    public static final int ID = 787;

    @Override
    public int getId() {
        return ID;
    }
}
