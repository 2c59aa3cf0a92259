package app.base;

import app.api.EmptyMessage;

/** Message 21 of the API set; it has no fields. */
public final class BonusDetails extends EmptyMessage {
    public static final int ID = 21;

    @Override
    public int getId() {
        return ID;
    }
}
