package app.base;

import app.api.EmptyMessage;

/** Message 764 of the API set; it has no fields. */
public final class PenaltyDetails extends EmptyMessage {
    public static final int ID = 764;

    @Override
    public int getId() {
        return ID;
    }
}
