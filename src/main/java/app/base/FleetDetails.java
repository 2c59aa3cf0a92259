package app.base;

import app.api.EmptyMessage;

/** Message 32 of the API set; it has no fields. */
public final class FleetDetails extends EmptyMessage {
    public static final int ID = 32;

    @Override
    public int getId() {
        return ID;
    }
}
